package app.calendar.ui;

import java.util.LinkedList;

/**
 * Row positions waiting to be redrawn closed; a position already queued is not queued twice.
 */
final class PendingPositionQueue extends LinkedList<Integer> {

    @Override
    public final boolean add(Integer position) {
        if (contains(position)) {
            return false;
        }
        return super.add(position);
    }
}
