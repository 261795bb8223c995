// Stand-in for Tencent TBS file reader: reader event callback.
package com.tencent.tbs.reader;

public interface ITbsReaderCallback {
    void onCallBackAction(Integer actionType, Object args, Object result);
}
