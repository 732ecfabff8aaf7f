package com.ixvafen.callme.widget;

import com.ixvafen.callme.utils.EditInputFilter;

/**
 * 金额输入过滤（发布广告的规格价格）：与红包金额的规则相同，见 {@link EditInputFilter}。
 */
public class CashierInputFilter extends EditInputFilter {
}
