/*
 * Holds a fixed in-memory list of ten CPBean entries and hands that same list to callers through
 * getList1. Because CpViewModel is a Kotlin object and not a class obtained from a
 * ViewModelProvider, there is one shared instance for the whole process. The list is filled once,
 * when that instance is first created, and stays for the process lifetime. A caller that changes
 * the returned list changes what every other caller sees, since no copy is made anywhere.
 */
package com.ralsator.white.vm

import androidx.lifecycle.ViewModel
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.bean.CPBean

/**
 * As an object, the single instance is created on first reference, so the init block has filled
 * the list before getList1 can return it.
 */
object CpViewModel : ViewModel() {
    /**
     * The list is mutable and not synchronized, and it is filled only by the init block. Nothing
     * in this object removes or replaces entries after that.
     */
    private val items = arrayListOf<CPBean>()
    /**
     * Returns the backing list itself, not a copy. It holds the ten entries added below.
     */
    public fun getList1(): MutableList<CPBean> = items

    /**
     * Insertion order is list order, giving positions 0 to 9, with images img, img_1 through img_9
     * matching position. Adding, removing or reordering an entry shifts every later position. All
     * entries use id 0 and img2 null.
     */
    init {
        // Position 0. Each field's text is written as several literals joined with +, which the
        // compiler folds into one string, so a field holds a single value. The split points are
        // only there for line length.
        items.add(
            CPBean(
                id = 0,
                img = R.mipmap.img,
                img2 = null,
                name = "红烧肉",
                zuozhe = "五花肉500克,生抽、老抽适量,糖50克" +
                        ",姜片3片,八角2颗,料酒1大勺,水适量",
                cl = "五花肉切成块，锅中加入少许油，放入五花肉两面煎至金黄。" +
                        "," +
                        "加入切好的姜片，翻炒出香味。加入料酒，老抽、生抽和糖，翻炒均匀。加入八角" +
                        "和足够的水，盖上锅盖，转小火炖煮1小时。水分收干后，翻至红亮，稍微加盐调味，即可出锅。"
            )
        )
        // Position 1, following the same shape as every entry: id 0, no img2, and text fields
        // name, zuozhe and cl.
        items.add(
            CPBean(
                id = 0,
                img = R.mipmap.img_1,
                img2 = null,
                name = "宫保鸡丁",
                zuozhe = "鸡胸肉300克、干辣椒10颗、花生50克" +
                        ",生姜蒜末适量,生抽、白糖、醋、淀粉适量",
                cl = "鸡胸肉切丁，加入淀粉、盐、生抽搅拌均匀腌制10分钟。" +
                        "锅中放油，先放入干辣椒煸炒出香味，再加入花生一起炒至金黄。" +
                        "加入蒜末、姜末炒香，加入鸡肉丁翻炒至变色。加入生抽、糖、醋调味，" +
                        "炒匀后倒入炒好的花生与辣椒，快速翻炒均匀，出锅即可。"
            )
        )
        // Position 2. Only img, name, zuozhe and cl differ from one entry to the next.
        items.add(
            CPBean(
                id = 0,
                img = R.mipmap.img_2,
                img2 = null,
                name = "麻辣香锅",
                zuozhe = "各种蔬菜（如土豆、莲藕、香菇、金针菇）鸡翅、牛肉、毛肚等" +
                        "火锅配菜干辣椒、花椒适量生抽、老抽、白糖适量" +
                        "大蒜、姜片适量",
                cl = "各种蔬菜切块，肉类切片，提前焯水。锅中热油，加入辣椒、花椒炒香。" +
                        "加入蒜末、姜片炒香，再加入生抽、老抽、糖等调味料。加入已焯水的" +
                        "蔬菜和肉类炒匀，最后加一点清汤，焖煮10分钟，出锅前撒上香菜和葱段。"
            )
        )
        items.add(
            CPBean(
                id = 0,
                img = R.mipmap.img_3,
                img2 = null,
                name = "鱼香茄子",
                zuozhe = "大蒜、姜、干辣椒适量生抽、酱油、白糖、醋、淀粉适量" +
                        "盐适量",
                cl = "茄子切段，放油炸至金黄备用。锅中加油，放入蒜末、姜末、干辣椒炒香。" +
                        "加入生抽、酱油、糖、醋，调成鱼香汁，加入淀粉水搅拌均匀。" +
                        "将炸好的茄子加入锅中翻炒均匀，入味后出锅，撒上葱花即可。"
            )
        )
        items.add(
            CPBean(
                id = 0,
                img = R.mipmap.img_4,
                img2 = null,
                name = "蒜香排骨",
                zuozhe = "排骨500克大蒜6瓣生抽、老抽适量料酒1勺盐、糖适量",
                cl = "排骨洗净，焯水去血沫。锅中热油，加入蒜末煸炒出香味，" +
                        "再加入排骨翻炒至两面金黄。加入生抽、老抽、料酒、糖，翻炒均匀，" +
                        "加入少许水，转小火炖煮40分钟。快火收汁，最后加盐调味，出锅前撒上葱花和蒜末即可。"
            )
        )
        items.add(
            CPBean(
                id = 0,
                img = R.mipmap.img_5,
                img2 = null,
                name = "酸辣土豆丝",
                zuozhe = "土豆2个红椒、青椒适量大蒜、干辣椒适量白醋、酱油、盐适量",
                cl = "土豆去皮，切成细丝，放水中浸泡去淀粉。热锅加油，先加入大蒜和干辣椒炒香。" +
                        "加入土豆丝翻炒，加入酱油和盐调味。加入红椒、青椒丝炒匀，最后加入醋，快速翻炒均匀，出锅前可以撒点葱花。"
            )
        )
        items.add(
            CPBean(
                id = 0,
                img = R.mipmap.img_6,
                img2 = null,
                name = "番茄炒蛋",
                zuozhe = "番茄3个鸡蛋3个大葱适量盐、糖适量",
                cl = "番茄切块，鸡蛋打散加点盐调味。热锅冷油，先炒鸡蛋至金黄盛出备用。" +
                        "锅中加少许油，加入葱花炒香，加入番茄炒软。加盐、糖调味，再加入炒好的鸡蛋翻炒均匀，出锅即可。"
            )
        )
        // Position 7. This name begins with a space character, so exact matching, trimming or
        // sorting by name will see that leading space.
        items.add(
            CPBean(
                id = 0,
                img = R.mipmap.img_7,
                img2 = null,
                name = " 蒸蛋羹",
                zuozhe = "鸡蛋3个温水200ml生抽、盐适量",
                cl = "鸡蛋打散，加入温水搅拌均匀。过滤掉泡沫和杂质，加入少许盐和生抽调味。" +
                        "过筛后倒入蒸碗中，用保鲜膜封好。蒸锅水开后，蒸10-12分钟即可，取出后可以撒点葱花。"
            )
        )
        items.add(
            CPBean(
                id = 0,
                img = R.mipmap.img_8,
                img2 = null,
                name = "爆炒腰花",
                zuozhe = "猪腰1个干辣椒、花椒适量大葱、姜、蒜适量生抽、料酒、白糖适量",
                cl = "猪腰洗净，去筋膜，切片，用盐、料酒、淀粉腌制片刻。" +
                        "锅中热油，加入花椒和辣椒炒香，再加入姜蒜爆炒。加入腰花快速翻炒，" +
                        "加入生抽、糖调味，炒至腰花变色。加入葱段，最后翻炒均匀，出锅即可。"
            )
        )
        // Position 9, the last entry. Like position 7, its name begins with a space.
        items.add(
            CPBean(
                id = 0,
                img = R.mipmap.img_9,
                img2 = null,
                name = " 凉拌黄瓜",
                zuozhe = "黄瓜2根蒜末适量干辣椒适量生抽、盐、白醋适量",
                cl = "黄瓜拍散，切段放入大碗中。加入蒜末、干辣椒、盐、生抽、白醋。翻拌均匀，稍微腌制10分钟即可。"
            )
        )
    }
}
