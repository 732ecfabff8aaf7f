/*
 * A presenter with no members of its own, extending the raw BasePresenter.
 */
package com.ixvafen.callme.dache.presenter;

import com.ixvafen.callme.base.BasePresenter;

public class AddLuPresenter extends BasePresenter {
}
