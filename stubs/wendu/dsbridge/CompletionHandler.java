// Stand-in for DSBridge's reply handle (not served by any registry): how a native JS API method
// answers the page's call; setProgressData answers it and keeps the call open for more answers.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
