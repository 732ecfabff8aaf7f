package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for AMap's place search (the real one asks AMap's servers, which cannot be reached
 * here). It builds ten places from the query: named after the keyword (else the category, else
 * the setting's place name when the bound's centre lies within its range of it, else the
 * district), as such and with 东门, 西门, 南门, 北门, 停车场, 公交站, 地铁站, 服务中心, 广场 added.
 * With a bound they spread out inside its circle (sorted by distance when it asks for that),
 * without one around the point the name always stands for (see {@link StandInPlaces}). Pages of
 * the query's size are served (page 0 and 1 are both the first). The result reaches the listener
 * later on the main thread, with code 1000.
 */
public class PoiSearch {

    private static final String[] VARIANTS =
            {"", "东门", "西门", "南门", "北门", "停车场", "公交站", "地铁站", "服务中心", "广场"};

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final PoiResult result = search(query, bound);
        StandInPlaces.deliver(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, result == null
                            ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private static PoiResult search(Query query, SearchBound bound) {
        if (query == null) {
            return null;
        }
        LatLonPoint center = bound == null ? null : bound.getCenter();
        String base = text(query.getQueryString());
        if (base.length() == 0) {
            base = text(query.getCategory());
        }
        if (base.length() == 0) {
            boolean nearPlace = center != null
                    && StandInPlaces.distance(center, StandInPlaces.settingPoint()) <= Math.max(bound.getRange(), 50);
            base = nearPlace ? StandInPlaces.placeName() : StandInPlaces.district();
        }
        String region = StandInPlaces.region(query.getCity());
        long seed = StandInPlaces.hash(base);
        List<PoiItem> all = new ArrayList<PoiItem>();
        for (int i = 0; i < VARIANTS.length; i++) {
            String title = base + VARIANTS[i];
            LatLonPoint point;
            if (center != null) {
                double range = Math.max(1, bound.getRange());
                point = StandInPlaces.offset(center, range * (i + 1) / (VARIANTS.length + 1), (seed % 360) + i * 137.5);
            } else {
                LatLonPoint home = StandInPlaces.pointOf(base);
                point = i == 0 ? home : StandInPlaces.offset(home, 100 * i, i * 137.5);
            }
            PoiItem item = new PoiItem("standin-" + Long.toHexString(StandInPlaces.hash(title)), point, title,
                    region + title + "(" + StandInPlaces.coordinates(point) + ")");
            item.setProvinceName(StandInPlaces.province());
            item.setCityName(StandInPlaces.city());
            item.setAdName(StandInPlaces.district());
            if (center != null) {
                item.setDistance((int) Math.round(StandInPlaces.distance(center, point)));
            }
            all.add(item);
        }
        if (bound != null && bound.isDistanceSort()) {
            Collections.sort(all, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return a.getDistance() - b.getDistance();
                }
            });
        }
        int size = query.getPageSize() > 0 ? query.getPageSize() : 20;
        int page = Math.max(1, query.getPageNum());
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        int pageCount = (all.size() + size - 1) / size;
        return new PoiResult(query, bound, new ArrayList<PoiItem>(all.subList(from, to)), pageCount);
    }

    private static String text(String value) {
        return value == null ? "" : value.trim();
    }

    /** What to look for: keyword, category (AMap's type names or codes) and city. */
    public static class Query {

        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean cityLimit;

        public Query(String query, String category, String city) {
            this.queryString = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        /** The page to fetch; 0 and 1 both mean the first. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }

        /** True: only places in the city (the stand-in's places all lie in it anyway). */
        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public boolean getCityLimit() {
            return cityLimit;
        }

        /** Queries are equal when they ask for the same thing, the same page. */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Query)) {
                return false;
            }
            Query other = (Query) o;
            return same(queryString, other.queryString) && same(category, other.category)
                    && same(city, other.city) && pageSize == other.pageSize
                    && pageNum == other.pageNum && cityLimit == other.cityLimit;
        }

        @Override
        public int hashCode() {
            int result = queryString == null ? 0 : queryString.hashCode();
            result = 31 * result + (category == null ? 0 : category.hashCode());
            result = 31 * result + (city == null ? 0 : city.hashCode());
            return 31 * (31 * result + pageSize) + pageNum;
        }

        private static boolean same(String a, String b) {
            return a == null ? b == null : a.equals(b);
        }
    }

    /** A circle to search in: centre, radius in metres, and whether to sort by distance. */
    public static class SearchBound {

        private final LatLonPoint center;
        private final int range;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.range = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }
    }

    /** Hears search results, with their result codes. */
    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
