/*
 * Builds OkGo HTTP requests for the app's backend but does not run them; each static method
 * gathers parameters, picks a URL and returns the request, and the caller executes it with its own
 * callback. The JSON-bodied calls put their values in a map and serialize it with
 * ParamsEncoder.toJson before upJson. No state is kept, so the methods may be called in any order.
 */
package app.util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 网络请求封装
 * </pre>
 */
public class ApiRequests {
    // 上传文件
    public static com.lzy.okgo.request.PostRequest<String> uploadFile(String filePath) {
        com.lzy.okgo.request.PostRequest<String> request = com.lzy.okgo.OkGo.post("http://api.service.example/sys/uploadFile/dealupload/1");
        // OkGo attaches the file as a multipart form part under the field name file.
        request.params("file", new File(filePath));
        return request;
    }

    // 点赞或取消
    public static com.lzy.okgo.request.PostRequest<String> likeOrCancel(int targetId, int targetType,int operationType, int baseLikeCancel) {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("targetId", targetId);
        paraMap.put("targetType", targetType);
        paraMap.put("operationType", operationType);
        // Only baseLikeCancel equal to 1 picks the cancel endpoint; any other value, such as 0 or
        // 2, saves a like. The same three fields are sent either way.
        String url = baseLikeCancel != 1 ? "http://api.service.example/user/likeCollection/save"
                : "http://api.service.example/user/likeCollection/cancel";
        com.lzy.okgo.request.PostRequest<String> request = com.lzy.okgo.OkGo.post(url);
        request.upJson(ParamsEncoder.toJson(paraMap));
        return request;
    }

    // 关注或取消
    public static com.lzy.okgo.request.PostRequest<String> attentionOrCancel(int targetId, int targetType, int baseAttentionCancel) {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("targetId", targetId);
        paraMap.put("targetType", targetType);
        // Same rule as likeOrCancel: 1 cancels the follow, and every other value saves it.
        String url = baseAttentionCancel != 1 ? "http://api.service.example/user/attention/save"
                : "http://api.service.example/user/attention/cancel";
        com.lzy.okgo.request.PostRequest<String> request = com.lzy.okgo.OkGo.post(url);
        request.upJson(ParamsEncoder.toJson(paraMap));
        return request;
    }

    // 发表评论
    public static com.lzy.okgo.request.PostRequest<String> postComment(int targetId, int commentType, String content, int pid) {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("targetId", targetId);
        paraMap.put("commentType", commentType);
        paraMap.put("content", content);
        // -1 marks a top-level comment, and then the pid key is left out of the JSON entirely. Any
        // other value, including 0, is sent as the parent id.
        if(pid != -1){
            paraMap.put("pid", pid);
        }
        com.lzy.okgo.request.PostRequest<String> request = com.lzy.okgo.OkGo.post("http://api.service.example/user/comment/comment");
        request.upJson(ParamsEncoder.toJson(paraMap));
        return request;
    }

    // loginType 1-注册验证码2-登陆验证码3-修改密码验证码 其他-绑定手机号验证码
    public static com.lzy.okgo.request.GetRequest<String> sendSms(String phone, int loginType) {
        String format;
        // The phone number is pasted in as a raw path segment. For example, phone 123 with
        // loginType 2 gives /api/sms/123/login. Values outside 1 to 3, such as 0 or 4, fall
        // through to the bind path.
        switch (loginType) {
                case 1:
                    format = "/" + phone + "/reg";
                    break;
                case 2:
                    format = "/" + phone + "/login";
                    break;
                case 3:
                    format = "/" + phone + "/password";
                    break;
                default:
                    format = "/" + phone + "/bind";
                    break;
        }
        return com.lzy.okgo.OkGo.get("http://api.service.example/api/sms" + format);
    }
}
