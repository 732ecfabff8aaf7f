/*
 * Presenter with no members of its own, relying on raw BasePresenter.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;

public class MyGuanggaoPresenter extends BasePresenter {
}
