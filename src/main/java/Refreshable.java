/**
 * A screen on MobileGreet.screens; goBack makes the one below the top current again through it.
 */
public interface Refreshable
{
    void refresh();
}
