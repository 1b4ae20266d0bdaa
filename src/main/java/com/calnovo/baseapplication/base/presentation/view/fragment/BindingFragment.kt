/*
 * Runs the fragment's setup in lifecycle order. onAttach asks the app graph to inject the
 * fragment, and onCreateView gets the binding from the subclass and keeps it until onDestroyView.
 * The helper methods act on the binding or the activity only while these exist, and the fragment
 * keeps one error view so that it can hide it later.
 */
package com.calnovo.baseapplication.base.presentation.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.calnovo.baseapplication.CalnovoApplication
import com.calnovo.baseapplication.user.domain.AuthTextKey
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationFragmentInteraction
import com.google.android.material.textfield.TextInputLayout
import wd.UiUtils
import wd.hide

/**
 * The view binding part of BaseBindingFragment: the fragment is injected by the app's graph when
 * attached, inflates its binding through attachBinding and drops it when the view is destroyed.
 */
abstract class BindingFragment<B : ViewBinding> : Fragment() {

    /** The binding while the view exists, else null. */
    var unsafeBinding: B? = null
        private set

    /** The binding while the view exists; throws before onCreateView and after onDestroyView. */
    val binding: B
        get() = checkNotNull(unsafeBinding) { "The binding of $this is used outside its view" }

    /**
     * The subclass must add its inflated binding to bindingData. onCreateView takes the first
     * element, so adding none throws NoSuchElementException and any extra bindings are ignored.
     */
    protected abstract fun attachBinding(
        bindingData: MutableList<B>,
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    )

    /**
     * Injection happens before super.onAttach, so injected fields are set before any later
     * lifecycle step. AppGraph.inject throws for a subclass that has no branch there.
     */
    override fun onAttach(context: Context) {
        (context.applicationContext as CalnovoApplication).graph.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bindingData = mutableListOf<B>()
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        attachBinding(bindingData, inflater, container, false)
        return bindingData.first().also { unsafeBinding = it }.root
    }

    override fun onDestroyView() {
        // Cleared so that the binding does not hold the old view tree while the fragment lives on
        // without a view. binding throws from here until the next onCreateView.
        unsafeBinding = null
        super.onDestroyView()
    }

    /** Runs the block on the binding, if the view exists. */
    fun withBinding(block: B.() -> Unit) {
        unsafeBinding?.block()
    }

    /** Removes the snackbar showing over the activity. */
    fun clearSnackBar() {
        activity?.let { UiUtils.clearSnackbar(it) }
    }

    /**
     * The last view passed to showNetworkErrorView. It is null until then, so hideErrorView does
     * nothing before the first show.
     */
    private var errorView: View? = null

    /** Shows the network error in an error view (an error_view layout), whose button runs retry. */
    fun showNetworkErrorView(errorView: View, retry: () -> Unit) {
        UiUtils.showNetworkErrorView(errorView, retry)
        this.errorView = errorView
    }

    /** Hides the error view that showNetworkErrorView showed. */
    fun hideErrorView() {
        errorView?.hide()
    }

    /** The authentication screens' host, when the activity is one. */
    val onAuthenticationFragmentInteraction: AuthenticationFragmentInteraction?
        get() = activity as? AuthenticationFragmentInteraction

    /** The ids of the views whose texts overrideTexts may replace, by key. */
    open fun getTextViewRefs(): Map<AuthTextKey, Int> = emptyMap()

    /** Replaces the texts of the views under the view that getTextViewRefs names for the keys. */
    fun overrideTexts(view: View, texts: Map<AuthTextKey, Int>) {
        // Keys with no entry in getTextViewRefs, ids not found under view, and views of other
        // types are all skipped. For example, with refs {K to R.id.a} and texts {K to R.string.b},
        // a TextView a shows text b and a TextInputLayout a gets b as its hint.
        texts.forEach { (key, textId) ->
            when (val target = getTextViewRefs()[key]?.let { view.findViewById<View>(it) }) {
                is TextView -> target.setText(textId)
                is TextInputLayout -> target.setHint(getString(textId))
            }
        }
    }
}
