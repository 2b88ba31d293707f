/*
 * Holds one private top-level property whose Nothing? type admits only null.
 */
package com.ralsator.white.adapter

private var nothing: Nothing? = null
