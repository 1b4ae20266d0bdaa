/*
 * Adds presenter teardown to BindingFragment: when the fragment is destroyed, its presenter's
 * onDestroy runs first and the framework's runs after it.
 */
package com.calnovo.baseapplication.base.presentation.view.fragment;

import androidx.viewbinding.ViewBinding;

import com.calnovo.core.presentation.presenter.BasePresenter;

/**
 * Base of the screens built on a view binding and a presenter. Subclasses override getPresenter()
 * with their own presenter type, and read it back as presenter; it is Java so that Kotlin allows
 * both. The presenter is destroyed with the fragment.
 */
public abstract class BaseBindingFragment<B extends ViewBinding> extends BindingFragment<B> {

  protected abstract BasePresenter getPresenter();

  @Override
  public void onDestroy() {
    // getPresenter() must return a presenter by this point, such as one that AppGraph.inject set
    // during onAttach. A null here throws NullPointerException.
    getPresenter().onDestroy();
    super.onDestroy();
  }
}
