package callbacks;

/**
 * Item clicks of the speed-dial button (ExpButton.setOnButtonClickListener).
 */
public interface ActionListener {
    /** index: position of the clicked item in the list given to ExpButton.setButtonItems (0 = the main button). */
    void onActionClick(int index);
}
