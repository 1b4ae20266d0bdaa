package com.calnovo.baseapplication.user.presentation.fragment

import androidx.fragment.app.Fragment

/**
 * The Profile tab.
 */
class ProfileFragment : Fragment()
