package spinner;

import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Selection listener of a MaterialSpinner that only needs the chosen position.
 */
public interface SpinnerListener extends MaterialSpinner.OnItemSelectedListener<Object> {
    void onSelected(int position);

    @Override
    default void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        onSelected(position);
    }
}
