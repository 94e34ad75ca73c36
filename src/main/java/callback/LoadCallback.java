/*
 * Listener for one load's start, integer progress, completion and failure with a message.
 */
package callback;

public interface LoadCallback {

    /**
     * 开始加载
     */
    void onStart();

    /**
     * 进程
     */
    void onProgress(int progress);

    /**
     * 完成
     */
    void onComplete();

    /**
     * 错误
     */
    void onError(String errorMsg);

}
