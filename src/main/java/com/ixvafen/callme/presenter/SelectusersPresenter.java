/*
 * Presenter with no members of its own, extending the raw BasePresenter type.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;

public class SelectusersPresenter extends BasePresenter {
}
