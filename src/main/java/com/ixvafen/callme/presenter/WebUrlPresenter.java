/*
 * Presenter for an entity view of WebBean; it declares no members of its own.
 */
package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.WebBean;
import com.ixvafen.callme.view.EntityView;

public class WebUrlPresenter extends BasePresenter<EntityView<WebBean>> {
}
