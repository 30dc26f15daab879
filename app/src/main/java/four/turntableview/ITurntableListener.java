/*
 * Spin callbacks: onStart when a spin begins, onEnd with the landed sector's index and label.
 */
package four.turntableview;

public interface ITurntableListener {
    void onStart();

    void onEnd(int position, String name);
}
