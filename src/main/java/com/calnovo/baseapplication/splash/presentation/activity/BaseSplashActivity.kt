package com.calnovo.baseapplication.splash.presentation.activity

import com.calnovo.baseapplication.settings.presentation.BaseActivity

/**
 * Base of the app's first screen.
 */
abstract class BaseSplashActivity : BaseActivity()
