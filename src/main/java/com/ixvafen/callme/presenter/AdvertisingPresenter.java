/*
 * Declares a presenter with no members, using BasePresenter with its raw view type.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;

public class AdvertisingPresenter extends BasePresenter{

}
