package com.ralsator.white

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Base of the objects that keep values in one preferences file of their own. Each delegated
 * property is stored under its own name.
 */
abstract class SPFDelegate {
    abstract fun getSharedPreferencesName(): String

    fun getPreferences(): SharedPreferences =
        AppBase.instance.getSharedPreferences(getSharedPreferencesName(), Context.MODE_PRIVATE)

    fun long_(default: Long) = Pref(default, SharedPreferences::getLong, SharedPreferences.Editor::putLong)

    fun boolean_(default: Boolean) = Pref(default, SharedPreferences::getBoolean, SharedPreferences.Editor::putBoolean)

    fun int_(default: Int) = Pref(default, SharedPreferences::getInt, SharedPreferences.Editor::putInt)

    inner class Pref<T>(
        private val default: T,
        private val read: SharedPreferences.(String, T) -> T,
        private val write: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor
    ) : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T =
            getPreferences().read(property.name, default)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            getPreferences().edit().write(property.name, value).apply()
        }
    }
}
