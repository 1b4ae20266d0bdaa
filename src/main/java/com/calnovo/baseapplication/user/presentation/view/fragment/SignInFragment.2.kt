package com.calnovo.baseapplication.user.presentation.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import bb.FragmentSigninBinding
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthButton
import com.calnovo.baseapplication.user.presentation.view.custom.LoadingView
import dd.AuthOptionsAdapter
import gc.LoginDoneListener
import javax.inject.Inject
import va.ErrorMapper
import wd.UiUtils
import yd.AuthOptionDecoration

class SignInFragment : BaseBindingFragment<FragmentSigninBinding>(), SignInView, LoadingView {
  @Inject
  lateinit var injectedPresenter: SignInPresenter
  private var loginDoneListener: LoginDoneListener? = null
  private var sourceScreen: String = ""
  private var authOptionsAdapter: AuthOptionsAdapter? = null
  private var facebookAuthButton: FacebookAuthButton? = null

  protected override fun getPresenter(): SignInPresenter = injectedPresenter
  override fun attachBinding(
    binding: MutableList<FragmentSigninBinding>,
    inflater: LayoutInflater,
    container: ViewGroup?,
    attachToRoot: Boolean
  ) {
    binding.add(FragmentSigninBinding.inflate(inflater, container, attachToRoot))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setTitle()
  }

  override fun getSourceScreen(): String = sourceScreen

  override fun showLoading(show: Boolean) {
    (activity as? AppCompatActivity)?.let { activity ->
      UiUtils.showLoading(activity)
    }
  }

  override fun hideLoading() {
    (activity as? AppCompatActivity)?.let { activity -> UiUtils.hideLoading(activity) }
  }

  override fun showLoading() {
    (activity as? AppCompatActivity)?.let { activity ->
      UiUtils.showLoading(activity)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only RESULT_OK results are forwarded; cancelled or failed Facebook results never reach the
    // button.
    if (Activity.RESULT_OK == resultCode) {
      // Facebook login request code
      if (requestCode == 64206) {
        facebookAuthButton?.onFacebookSignInResult(requestCode, resultCode, data)
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // sourceScreen must be read before super.onCreateView, because configureView runs inside it
    // and hands sourceScreen to the adapter. It falls back to an empty string when the argument is
    // absent.
    sourceScreen = arguments?.getString("sign_in_process_source_screen") ?: ""
    return super.onCreateView(inflater, container, savedInstanceState).apply {
      arguments?.let {
        if (it.getBoolean("expand_height", false)) {
          // Reassigning layoutParams, rather than only mutating height, makes the view request a
          // new layout.
          layoutParams = layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
          }
        }
      }
      configureView(this)
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // If the host activity does not implement LoginDoneListener, a successful sign-in is not
    // reported to it.
    if (context is LoginDoneListener) {
      loginDoneListener = context
    }
  }

  override fun onAuthenticationSuccess() {
    loginDoneListener?.onLoginDone()
    presenter.mergeGuestUser(sourceScreen)
  }

  override fun onNetworkError() {
    activity?.let {
      this.getString(com.calnovo.baseapplication.common.R.string.network_error).let { message ->
        UiUtils.showSnackbar(
          activity = it,
          message = message,
          buttonText = getString(com.calnovo.baseapplication.common.R.string.retry)
        )?.show()
      }
    }
  }

  override fun onUnexpectedError() {
    activity?.let {
      this.getString(com.calnovo.baseapplication.common.R.string.unexpected_error).let { message ->
        UiUtils.showSnackbar(
          activity = it,
          message = message,
          buttonText = getString(com.calnovo.baseapplication.common.R.string.retry)
        )?.show()
      }
    }
  }

  /**
   * Handles authentication errors
   */
  override fun onAuthenticationError(errorMessage: String) {
    // getString needs an attached fragment and throws otherwise, so a late error callback is
    // ignored once the fragment is detached.
    if (isAdded) {
      activity?.let {
        UiUtils.showSnackbar(
          activity = it,
          message = errorMessage,
          buttonText = getString(com.calnovo.baseapplication.common.R.string.retry)
        )?.show()
      }
    }
  }

  /**
   * Handles Backend errors
   */
  override fun onError(error: String, errorDescription: String) {
    context?.let {
      // When the mapper returns null, no snackbar is shown for this error.
      ErrorMapper.getErrorFromResource(
        context = it,
        errorCode = error,
        fallbackErrorMessage = errorDescription
      )?.let { resolvedError ->
        activity?.let { activity ->
          UiUtils.showSnackbar(
            activity = activity,
            message = resolvedError,
            buttonText = getString(com.calnovo.baseapplication.common.R.string.retry)
          )?.show()
        }
      }
    }
  }

  /**
   * Populates the view with available authentication options
   */
  private fun configureView(root: View) {
    withBinding {
      fragmentSigninAuthOptionsRv.let { authOptionsRv ->
        authOptionsAdapter = AuthOptionsAdapter(
          context = authOptionsRv.context,
          authOptions = presenter.getAuthViewTypeOptions(),
          authButtonsListener = this@SignInFragment,
          sourceScreen = sourceScreen
        )
        authOptionsRv.addItemDecoration(
          AuthOptionDecoration(
            context = authOptionsRv.context,
            space = R.dimen.authentication_decoration_margin
          )
        )
        authOptionsRv.adapter = authOptionsAdapter
        authOptionsRv.layoutManager = LinearLayoutManager(activity)
        // Once the options are laid out, look up the specific auth buttons
        authOptionsRv.viewTreeObserver?.addOnGlobalLayoutListener(
          object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
              // Global layout callbacks fire on every layout pass, so the listener removes itself
              // first to make the button lookup run only once.
              authOptionsRv.viewTreeObserver?.removeOnGlobalLayoutListener(this)
              // findViewByPosition returns null until the row has been laid out, so the lookup has
              // to wait for this callback.
              setupSpecificAuthButtons()
            }
          }
        )
      }
      signInSubtitle.setText(getString(R.string.start_reading_message))
    }
  }

  /**
   * Sets specific auth buttons.
   */
  internal fun setupSpecificAuthButtons() {
    val pos =
      authOptionsAdapter?.getButtonPositionByType(presenter.toViewType("facebook")) ?: -1

    // A position of -1 means no adapter or no Facebook option, so facebookAuthButton stays null
    // and Facebook results are dropped.
    if (pos != -1) {
      // Set Facebook button
      facebookAuthButton =
        binding.fragmentSigninAuthOptionsRv.layoutManager?.findViewByPosition(pos) as? FacebookAuthButton
    }
  }

  private fun setTitle() {
    arguments?.let {
      // The title is left unchanged unless the key is present. A present key with a null value
      // sets the text to null.
      if (it.containsKey("sign_in_title")) {
        binding.signInTitle.text = it.getString("sign_in_title")
      }
    }
  }
}
