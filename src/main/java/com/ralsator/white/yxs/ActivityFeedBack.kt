package com.ralsator.white.yxs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dorvaria.quan.videowzproject.R
import com.ralsator.white.ExtensionView

class ActivityFeedBack : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        val content = findViewById<EditText>(R.id.feedback_content)
        val progressBar = findViewById<ProgressBar>(R.id.feedback_progress_bar)
        findViewById<TextView>(R.id.feedback_deal).setOnClickListener {
            if (content.text.toString().trim().isEmpty()) {
                ExtensionView.toast("请输入反馈内容")
                return@setOnClickListener
            }
            ExtensionView.show(progressBar)
            Handler(Looper.getMainLooper()).postDelayed({
                ExtensionView.hide(progressBar)
                ExtensionView.toast("提交成功，感谢您的反馈")
                finish()
            }, 1000)
        }
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ActivityFeedBack::class.java))
        }
    }
}
