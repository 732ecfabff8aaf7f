package cn.smssdk;

/**
 * Stand-in for SMSSDK's event handler: registered with {@link SMSSDK#registerEventHandler} and
 * told the outcome of each request.
 */
public class EventHandler {

    /**
     * Called on the Android main thread after a request. {@code event} is one of
     * {@link SMSSDK#EVENT_GET_VERIFICATION_CODE} / {@link SMSSDK#EVENT_SUBMIT_VERIFICATION_CODE};
     * {@code result} is {@link SMSSDK#RESULT_COMPLETE} or {@link SMSSDK#RESULT_ERROR}. On an error
     * {@code data} is a Throwable whose message is JSON with {@code status} and {@code detail}.
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
