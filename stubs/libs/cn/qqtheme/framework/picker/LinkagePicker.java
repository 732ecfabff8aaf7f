package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidPicker's LinkagePicker (not served): two or three linked columns
 * (framework ids "option1", "option2", "option3") whose items come from a {@link DataProvider}:
 * choosing in a column reloads the columns after it from the provider and chooses their first
 * rows. "确定" gives the listener the chosen texts (the third null with two columns). See
 * {@link WheelPicker}.
 *
 * @param <T> unused; the callers use it raw or with {@code <>}
 */
public class LinkagePicker<T> extends WheelPicker {

    private final DataProvider provider;
    private OnStringPickListener onStringPickListener;
    private String firstLabel = "";
    private String secondLabel = "";
    private List<String> first = new ArrayList<>();
    private List<String> second = new ArrayList<>();
    private List<String> third = new ArrayList<>();
    private int firstIndex;
    private int secondIndex;
    private int thirdIndex;
    private ListView secondColumn;
    private ListView thirdColumn;

    /** Where the columns' items come from. */
    public interface DataProvider {
        /** Whether there are only two columns (provideThirdData is then not asked). */
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }

    /** Told the chosen texts when "确定" is tapped. */
    public interface OnStringPickListener {
        void onPicked(String first, String second, String third);
    }

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        this.provider = provider;
    }

    /** Headings over the first two columns; an empty one shows none. */
    public void setLabel(String firstLabel, String secondLabel) {
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    public void setOnStringPickListener(OnStringPickListener listener) {
        this.onStringPickListener = listener;
    }

    @Override
    protected void makeColumns() {
        first = orEmpty(provider.provideFirstData());
        addColumn("option1", firstLabel, first, 0, new OnColumnPick() {
            @Override
            public void onPick(int index) {
                firstIndex = index;
                secondIndex = 0;
                thirdIndex = 0;
                second = orEmpty(provider.provideSecondData(firstIndex));
                setColumnItems(secondColumn, second, 0);
                reloadThird();
                showChoice(choice());
            }
        });
        second = orEmpty(provider.provideSecondData(0));
        secondColumn = addColumn("option2", secondLabel, second, 0, new OnColumnPick() {
            @Override
            public void onPick(int index) {
                secondIndex = index;
                thirdIndex = 0;
                reloadThird();
                showChoice(choice());
            }
        });
        if (!provider.isOnlyTwo()) {
            third = orEmpty(provider.provideThirdData(0, 0));
            thirdColumn = addColumn("option3", null, third, 0, new OnColumnPick() {
                @Override
                public void onPick(int index) {
                    thirdIndex = index;
                    showChoice(choice());
                }
            });
        }
        showChoice(choice());
    }

    private void reloadThird() {
        if (thirdColumn != null) {
            third = orEmpty(provider.provideThirdData(firstIndex, secondIndex));
            setColumnItems(thirdColumn, third, 0);
        }
    }

    @Override
    protected void onSubmit() {
        if (onStringPickListener != null) {
            onStringPickListener.onPicked(item(first, firstIndex), item(second, secondIndex),
                    thirdColumn == null ? null : item(third, thirdIndex));
        }
    }

    private String choice() {
        return item(first, firstIndex) + item(second, secondIndex)
                + (thirdColumn == null ? "" : item(third, thirdIndex));
    }

    private static String item(List<String> items, int index) {
        return index < items.size() ? items.get(index) : "";
    }

    private static List<String> orEmpty(List<String> items) {
        return items == null ? new ArrayList<String>() : items;
    }
}
