package app.calendar.ui;

/**
 * No-op implementation for callers that need this callback but no reaction.
 */
final class EmptyCallback implements u4.c_2
{
    @Override
    public final void a() { }
}
