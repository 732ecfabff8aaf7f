package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;

/**
 * Raw-typed BasePresenter subclass that adds no members.
 */
public class YyHandlePresenter extends BasePresenter {

}
