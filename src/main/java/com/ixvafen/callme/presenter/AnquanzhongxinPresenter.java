/*
 * Declares a presenter with no members of its own; all of its behaviour comes from BasePresenter.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;

public class AnquanzhongxinPresenter extends BasePresenter{
}
