package fm.libro.presentation.generated.callback;

/**
 * Routes a Kotlin () -> Unit call to the binding's listener with the id of the expression that
 * set it.
 */
public final class Function0 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    final Listener mListener;
    final int mSourceId;

    /**
     * sourceId tells the listener which binding expression fired, since one listener serves all of
     * the binding's callbacks.
     */
    public Function0(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public kotlin.Unit invoke() {
        return mListener._internalCallbackInvoke(mSourceId );
    }

    public interface Listener {
        kotlin.Unit _internalCallbackInvoke(int sourceId );
    }
}
