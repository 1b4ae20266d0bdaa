package com.calnovo.baseapplication.user.domain

import android.util.Patterns

/** The texts of the authentication screens that the publisher may replace (OverridableText). */
enum class AuthTextKey { Title, Description, Button, EmailTip, PasswordTip, ForgotButton }

/** An address of the form name@domain.tld; spaces around it don't count. */
fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
