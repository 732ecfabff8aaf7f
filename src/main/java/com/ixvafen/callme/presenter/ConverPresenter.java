/*
 * Presenter with no members, bound to the raw BasePresenter type.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;

public class ConverPresenter extends BasePresenter {
}
