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
    public static <T> d.g.a.l.b_2<T> uploadFile(String filePath) {
        d.g.a.l.d.a_2 request = d.g.a.a_2.o("http://api.service.example/sys/uploadFile/dealupload/1");
        request.x("file", new File(filePath));
        return (d.g.a.l.b_2) request;
    }

    // 点赞或取消
    public static <T> d.g.a.l.b_2<T> likeOrCancel(int targetId, int targetType,int operationType, int baseLikeCancel) {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("targetId", targetId);
        paraMap.put("targetType", targetType);
        paraMap.put("operationType", operationType);
        String url = baseLikeCancel != 1 ? "http://api.service.example/user/likeCollection/save"
                : "http://api.service.example/user/likeCollection/cancel";
        d.g.a.l.d.a_2 request = d.g.a.a_2.o(url);
        request.z(ParamsEncoder.encode(paraMap));
        return (d.g.a.l.b_2) request;
    }

    // 关注或取消
    public static <T> d.g.a.l.b_2<T> attentionOrCancel(int targetId, int targetType, int baseAttentionCancel) {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("targetId", targetId);
        paraMap.put("targetType", targetType);
        String url = baseAttentionCancel != 1 ? "http://api.service.example/user/attention/save"
                : "http://api.service.example/user/attention/cancel";
        d.g.a.l.d.a_2 request = d.g.a.a_2.o(url);
        request.z(ParamsEncoder.encode(paraMap));
        return (d.g.a.l.b_2) request;
    }

    // 发表评论
    public static <T> d.g.a.l.b_2<T> postComment(int targetId, int commentType, String content, int pid) {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("targetId", targetId);
        paraMap.put("commentType", commentType);
        paraMap.put("content", content);
        if(pid != -1){
            paraMap.put("pid", pid);
        }
        d.g.a.l.d.a_2 request = d.g.a.a_2.o("http://api.service.example/user/comment/comment");
        request.z(ParamsEncoder.encode(paraMap));
        return (d.g.a.l.b_2) request;
    }

    // loginType 1-注册验证码2-登陆验证码3-修改密码验证码 其他-绑定手机号验证码
    public static <T> d.g.a.l.a_2<T> sendSms(String phone, int loginType) {
        String format;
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
        return d.g.a.a_2.d("http://api.service.example/api/sms" + format);
    }
}
