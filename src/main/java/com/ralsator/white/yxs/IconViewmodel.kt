package com.ralsator.white.yxs

import androidx.lifecycle.ViewModel

class IconViewmodel : ViewModel()
