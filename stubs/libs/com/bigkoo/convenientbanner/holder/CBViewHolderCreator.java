package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for ConvenientBanner's CBViewHolderCreator (com.bigkoo:convenientbanner is not
 * served): makes a new {@link Holder} for each banner page.
 *
 * @param <H> the holder type
 */
public interface CBViewHolderCreator<H extends Holder> {
    H createHolder();
}
