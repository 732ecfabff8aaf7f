/*
 * A marker over BaseView with a type parameter M that declares no methods of its own.
 */
package com.ixvafen.callme.dache.view.base;

public interface ListView<M> extends BaseView {

}
