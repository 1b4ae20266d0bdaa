/*
 * Shows a RecyclerView of sign-in buttons. Each button's view type is the AuthViewTypes value
 * found at its position in authOptions. Buttons are built complete in onCreateViewHolder and
 * report taps to authButtonsListener, so binding has nothing to add.
 */
package dd

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton
import com.calnovo.baseapplication.user.presentation.view.custom.AuthOptionsListener
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthButton
import ed.AuthViewTypes

/** One button for each way to sign in (AuthViewTypes), in the given order. */
class AuthOptionsAdapter(
    private val context: Context,
    private val authOptions: List<Int>,
    private val authButtonsListener: AuthOptionsListener,
    sourceScreen: String
) : RecyclerView.Adapter<AuthOptionsAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = authOptions.size

    /**
     * Using the option itself as the view type means RecyclerView reuses a holder only for a
     * button of the same kind.
     */
    override fun getItemViewType(position: Int) = authOptions[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        if (viewType == AuthViewTypes.FACEBOOK) {
            FacebookAuthButton(context, authButtonsListener)
        } else {
            CalnovoConversionButton(context).apply {
                setText(R.string.auth_create_account)
                setOnClickListener { authButtonsListener.onSignUpClick() }
            }
        }
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = Unit

    /** The position of the button of the type, or -1. */
    fun getButtonPositionByType(type: Int) = authOptions.indexOf(type)
}
