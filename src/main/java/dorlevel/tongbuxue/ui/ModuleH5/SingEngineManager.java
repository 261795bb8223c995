/*
 * Fetches an evaluation token over HTTP, then builds and configures a SingEngine on a worker
 * thread and drives recording, scoring and playback with it. Results reach the owner only through
 * the Handler passed in: ON_READY or ON_INIT_ERROR after setup, then ON_RESULT with a ResultBean
 * and ON_REAL_TIME_EVAL with the realtime_details array as a JSON string while evaluating. Call
 * httpXsTokenInitEngine first and wait for ON_READY before start, stop, playback or the delete
 * methods, because mEngine stays null until then. A shared lock and the destroyed flag decide
 * which thread deletes the engine when onDestroy races the setup.
 */
package dorlevel.tongbuxue.ui.ModuleH5;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleH5.bean.ResultBean;
import dorlevel.tongbuxue.ui.ModuleH5.bean.XianSheanTokenBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.weight.CustomToast;

import com.constraint.AudioTypeEnum;
import com.constraint.CoreProvideTypeEnum;
import com.constraint.ResultBody;
import com.google.gson.Gson;
import com.xs.SingEngine;
import com.xs.impl.AudioErrorCallback;
import com.xs.impl.OnRealTimeResultListener;
import com.xs.impl.WarrantIdNeedUpdateCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SingEngineManager {
    private Context context;
    /**
     * Taken from the token response in initEngine before the worker thread starts, and passed to
     * buildStartJson on every start.
     */
    private String userId;
    /**
     * Receives every result and state message this class posts, tagged with one of the what codes
     * below.
     */
    public Handler handler;

    private String appKey;
    private String appSecret;

    /**
     * message.obj holds a ResultBean parsed from the nested result object of the final score.
     */
    public static final int ON_RESULT = 1000;
    /**
     * message.obj holds the realtime_details array serialized as a String, not a JSONArray.
     */
    public static final int ON_REAL_TIME_EVAL = 2000;
    /**
     * Sent once the engine is built and configured, so the owner can pick it up with getSingEngine.
     */
    public static final int ON_READY = 3000;
    /**
     * Sent instead of ON_READY when the engine could not be built or configured.
     */
    public static final int ON_INIT_ERROR = 4000;
    /**
     * Null until the worker thread publishes it under the lock, and set back to null if setup
     * throws.
     */
    private SingEngine mEngine;
    /**
     * Set only by onDestroy and read under the same lock as mEngine, so a worker that finishes
     * newInstance after onDestroy knows to delete its own engine.
     */
    private boolean destroyed;

    public SingEngineManager(Context context, Handler handler, String appKey, String appSecret) {
        this.context = context;
        this.handler = handler;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public SingEngine getSingEngine() {
        return mEngine;
    }

    /**
     * Deletes the engine if it exists; one that the worker thread creates later is deleted there.
     */
    public void onDestroy() {
        // Holding the lock means the worker has either already published mEngine, so it is deleted
        // here, or will see destroyed as true and delete the engine itself; in either order the
        // engine is not left live.
        synchronized (this) {
            destroyed = true;
            if (mEngine != null) {
                mEngine.delete();
            }
        }
    }

    /**
     * The context must be a BaseActivity because setParams is called through a cast; on a request
     * error the message is only logged and no handler message is sent, so the owner gets neither
     * ON_READY nor ON_INIT_ERROR.
     */
    public void httpXsTokenInitEngine() {
        RequestParams requestParams = new RequestParams(Api.XS_TOKEN);
        ((BaseActivity) context).setParams(requestParams, new String[0], new String[0]);
        x.http().post(requestParams, new XCallBack<XianSheanTokenBean>(context, requestParams.getUri()) {
            @Override
            public void onRequestSuccess(String result, String msg, XianSheanTokenBean bean) {
                initEngine(bean);
            }

            @Override
            public void onRequestError(String msg) {
                LogUtil.e("LogUtil", msg, "");
            }
        });
    }

    //初始化引擎
    private void initEngine(XianSheanTokenBean bean) {
        // userId is set on the calling thread before the worker starts, so it is in place by the
        // time ON_READY lets the owner call start.
        userId = bean.getUser_id();
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    // newInstance runs outside the lock, so onDestroy is not blocked while the
                    // engine is being built.
                    SingEngine engine = SingEngine.newInstance(context);
                    synchronized (SingEngineManager.this) {
                        if (destroyed) {
                            engine.delete();
                            return;
                        }
                        mEngine = engine;
                    }
                    mEngine.setListener(new OnRealTimeResultListener() {
                        @Override
                        public void onBegin() {
                            //录音开始回调
                            LogUtil.d("LogUtil", "-----录音开始回调");
                        }

                        @Override
                        public void onResult(JSONObject object) {
                            //录音结束并将录音结果传输至服务器，服务器返回本次评测的结果回调
                            LogUtil.d("LogUtil", "-----评测结果回调");
                            LogUtil.d("LogUtil", LogUtil.character(object.toString()));
                            try {
                                // Only the nested result object is mapped; a reply without it
                                // throws JSONException, which is logged, and no ON_RESULT is sent.
                                JSONObject result = object.getJSONObject("result");
                                ResultBean resultBean = new Gson().fromJson(result.toString(), ResultBean.class);
                                LogUtil.d("LogUtil", LogUtil.character(resultBean));
                                Message message = new Message();
                                message.what = ON_RESULT;
                                message.obj = resultBean;
                                handler.sendMessage(message);
                            } catch (JSONException e) {
                                LogUtil.e("LogUtil", e.toString(), "");
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onRealTimeEval(JSONObject object) {
                            try {
                                //评测文本
                                String refText = object.getString("refText");
                                //原始音频 URL
                                String audioUrl = object.getString("audioUrl");
                                //原始音频时长
                                JSONObject platform = object.getJSONObject("cloud_platform");
                                String origin_audio_length = platform.getString("origin_audio_length");
                                // Only realtime_details reaches the handler; if any key read above
                                // is missing, the JSONException is printed and no message is sent.
                                JSONObject result = object.getJSONObject("result");
                                JSONArray realTimeDetails = result.getJSONArray("realtime_details");
                                Message message=new Message();
                                message.what=ON_REAL_TIME_EVAL;
                                message.obj=realTimeDetails.toString();
                                handler.sendMessage(message);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onEnd(ResultBody resultBody) {
                            //评测结束之后的回调
                            if (resultBody.getCode() == 0) {
                                LogUtil.d("LogUtil", "--------------------------------------评测结果返回成功");
                            } else {
                                LogUtil.e("LogUtil", "errorCode：" + resultBody.getCode() + "\nerrorMessage：" + resultBody.getMessage(), "");
                            }
                        }

                        @Override
                        public void onUpdateVolume(int volume) {
                            LogUtil.log("-------------------------------------volume：" + volume);
                        }

                        @Override
                        public void onFrontVadTimeOut() {
                            //前置VAD超时
                            LogUtil.d("LogUtil", "-----VAD 前置超时回调");
                        }

                        @Override
                        public void onBackVadTimeOut() {
                            //后置VAD超时
                            LogUtil.d("LogUtil", "-----VAD 后置超时回调");
                        }

                        @Override
                        public void onRecordLengthOut() {
                            //录音超时
                            LogUtil.d("LogUtil", "-----评测录音长度超时回调");
                        }

                        @Override
                        public void onReady() {
                            //引擎初始化成功回调，可以进行评测
                            LogUtil.d("LogUtil", "-----引擎初始化成功回调");
                        }

                        @Override
                        public void onPlayCompeleted() {
                            //播放录音完成
                            LogUtil.d("LogUtil", "-----播放录音完成回调");
                        }

                        @Override
                        public void onRecordStop() {
                            //当录音停止并写入成功后回调
                            LogUtil.d("LogUtil", "-----当录音停止并写入成功后回调");
                        }

                        @Override
                        public void onRecordingBuffer(byte[] bytes, int i) {

                        }
                    });
                    mEngine.setAudioErrorCallback(new AudioErrorCallback() {
                        @Override
                        public void onAudioError(int i) {
                            //录音器异常回调
                            LogUtil.e("LogUtil", "录音器初始化错误的回调errorCode:" + i, "");
                        }
                    });
                    //设置服务类型
                    mEngine.setServerType(CoreProvideTypeEnum.CLOUD);
                    //设置音频类型
                    mEngine.setAudioType(AudioTypeEnum.WAV);
                    //设置日志等级
                    mEngine.setLogLevel(4L);
                    //关闭音量计算
                    mEngine.disableVolume();
                    //关闭VAD
                    mEngine.setOpenVad(false, null);
                    // The app key and secret become the init config, which is set before
                    // createEngine runs.
                    JSONObject cfg = mEngine.buildInitJson(appKey, appSecret);
                    mEngine.setNewCfg(cfg);
                    // Right after creation the warrant and expiry from the token are applied;
                    // expire_at is parsed as a long, so a null or non-numeric value throws and the
                    // catch below reports ON_INIT_ERROR.
                    mEngine.createEngine();
                    //设置鉴权
                    mEngine.setAuthInfo(bean.getWarrant_id(), Long.parseLong(bean.getExpire_at()));
                    //设置服务超时
                    mEngine.setServerTimeout(3000L);
                    mEngine.setServerTimeout(10000L);
                    mEngine.setWarrantIdNeedUpdateCallback(new WarrantIdNeedUpdateCallback() {
                        @Override
                        public void onWarrantIdNeedUpdate() {
                        }
                    });
                    // Sent only after every setter above has returned without throwing, so from
                    // here the owner may call getSingEngine and start.
                    handler.sendEmptyMessage(ON_READY);
                } catch (Exception e) {
                    LogUtil.e("LogUtil", e.toString(), "");
                    e.printStackTrace();
                    synchronized (SingEngineManager.this) {
                        // If onDestroy already ran, it has deleted the engine, so the engine is
                        // not deleted a second time; mEngine is cleared either way, so later calls
                        // find no half-built engine.
                        if (mEngine != null && !destroyed) {
                            mEngine.delete();
                        }
                        mEngine = null;
                    }
                    handler.sendEmptyMessage(ON_INIT_ERROR);
                }
            }
        };
        thread.start();
    }

    /**
     * 开始评测：设置评测参数--》开始录音--》开始评测--》结束评测
     */
    public void start(String refText, int coreType) {
        // A null or empty text shows a toast and returns before the engine is touched.
        if (TextUtils.isEmpty(refText)) {
            CustomToast.show("缺乏评测文本");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // 1 selects English sentence scoring and 2 Chinese; for any other value no coreType
            // key is put.
            switch (coreType) {
                case 1:
                    jsonObject.put("coreType", "en.sent.score");//英文句子评测
                    break;
                case 2:
                    jsonObject.put("coreType", "cn.sent.score");//中文句子评测
                    break;
            }
            jsonObject.put("feedback", 1);
            //设置评测句子
            jsonObject.put("refText", refText);
            //设置满分值
            jsonObject.put("rank", 100);
            LogUtil.d("LogUtil", LogUtil.character(jsonObject));
            // This runs inside the try, so a null mEngine before ON_READY ends in a printed
            // NullPointerException rather than a thrown one.
            JSONObject config = mEngine.buildStartJson(userId, jsonObject);
            mEngine.setStartCfg(config);
            mEngine.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 重新评测
     */
    public void reStart(String refText, int coreType) {
        // cancel is outside any try, so unlike start this needs mEngine set; the old session is
        // cancelled before the new start config is built.
        mEngine.cancel();
        start(refText, coreType);
    }

    /**
     * 结束评测
     */
    public void stop() {
        mEngine.stop();
    }

    /**
     * 停止播放
     */
    public void stopPlayback() {
        mEngine.stopPlayBack();
    }

    /***
     * 开始播放
     */
    public void playback() {
        mEngine.playback();
    }

    public void deleteEngine() {
        mEngine.delete();
    }

    /**
     * 安全情况下的引擎释放
     */
    public void deleteSafeEngine() {
        mEngine.deleteSafe();
    }
}
