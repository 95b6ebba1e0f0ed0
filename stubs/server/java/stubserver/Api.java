// Stands in for the app backend's business logic: every endpoint the app calls, keyed by method and
// path, answering {success, message, data} with the field names of the app's beans, working on Store.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import static stubserver.Store.i;
import static stubserver.Store.now;
import static stubserver.Store.o;
import static stubserver.Store.s;
import static stubserver.Store.today;

class Api {
    /** A business error: answered as HTTP 200 with success false and this message. */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    interface H {
        JsonObject run(StubServer.Req r) throws Exception;
    }

    private final Store st;
    private final List<Object[]> routes = new ArrayList<>();

    Api(Store st) {
        this.st = st;
        routes();
    }

    static JsonObject envelope(boolean success, String message, Object data) {
        return o("success", success, "message", message, "data", data);
    }

    static JsonObject ok(String message, Object data) {
        return envelope(true, message, data);
    }

    static JsonObject ok(Object data) {
        return envelope(true, "获取成功", data);
    }

    /** The envelope for this request, or null when no route matches (answered 404). */
    JsonObject dispatch(StubServer.Req r) throws Exception {
        r.uid = st.userOf(r.token);
        for (Object[] rt : routes) {
            String[] pat = (String[]) rt[1];
            if (!((String) rt[0]).contains(r.method) || pat.length != r.seg.length) continue;
            boolean match = true;
            r.args.clear();
            for (int k = 0; k < pat.length && match; k++) {
                if (pat[k].equals("*")) r.args.add(r.seg[k]);
                else match = pat[k].equals(r.seg[k]);
            }
            if (!match) continue;
            try {
                return ((H) rt[2]).run(r);
            } catch (Fail f) {
                return envelope(false, f.getMessage(), null);
            }
        }
        return null;
    }

    /** Registers "METHOD /path/with/*" (METHOD may be "POST|PUT"); literal routes go before wildcard ones. */
    private void on(String spec, H h) {
        String[] p = spec.split(" ", 2);
        routes.add(new Object[]{p[0], p[1].substring(1).split("/"), h});
    }

    private void routes() {
        // ---- A. start-up and account ----
        on("GET /api/login/verify/token", r -> envelope(false, "登录已失效，请重新登录", null));
        on("GET /api/login/verify/token/*", r -> st.userOf(r.args.get(0)) != null
                ? ok("验证成功", true) : envelope(false, "登录已失效，请重新登录", null));
        on("GET /api/home/advertisement", r -> ok(st.singles.get("advertisement")));
        on("POST /api/login/mobile/password", r -> {
            JsonObject u = st.userByMobile(r.p("mobile"));
            if (u == null) throw new Fail("该手机号未注册");
            if (s(u, "password") == null || !s(u, "password").equals(r.p("password"))) throw new Fail("密码错误");
            return login(u);
        });
        on("POST /api/login/mobile/code", r -> {
            String mobile = r.p("mobile");
            if (!st.useSms(mobile, "login", r.p("code"))) throw new Fail("验证码错误或已过期");
            JsonObject u = st.userByMobile(mobile);
            if (u == null) u = newUser("userMobile", mobile, "userName", "用户" + mobile.substring(mobile.length() - 4));
            return login(u);
        });
        on("POST /api/login/student", r -> {
            for (JsonObject u : st.t("users")) {
                if (i(u, "schoolId") == r.pi("schoolId", -1) && r.p("studentCode") != null
                        && r.p("studentCode").equals(s(u, "studentCode")) && r.p("password") != null
                        && r.p("password").equals(s(u, "password"))) {
                    return login(u);
                }
            }
            throw new Fail("学号或密码错误");
        });
        on("POST /api/login/wechat", r -> {
            String openId = openId(r.p("code"));
            JsonObject u = userWith("openId", openId);
            if (u == null) u = newUser("openId", openId, "userName", "微信用户");
            return login(u);
        });
        on("GET /api/sms/*/*", r -> {
            String phone = r.args.get(0), purpose = r.args.get(1);
            if (!phone.matches("1\\d{10}")) throw new Fail("手机号不合法");
            if (!purpose.matches("reg|login|password|bind")) throw new Fail("参数错误");
            JsonObject u = st.userByMobile(phone);
            if (purpose.equals("password") && u == null) throw new Fail("该手机号未注册");
            if (purpose.equals("reg") && u != null) throw new Fail("该手机号已注册");
            if (purpose.equals("bind") && u != null) throw new Fail("该手机号已被绑定");
            st.newSms(phone, purpose);
            return ok("验证码已发送", null);
        });
        on("POST /api/password/forget", r -> {
            String mobile = r.p("mobile"), pwd = r.p("password");
            JsonObject u = st.userByMobile(mobile);
            if (u == null) throw new Fail("该手机号未注册");
            if (pwd == null || pwd.length() < 6) throw new Fail("密码太短了");
            if (!st.useSms(mobile, "password", r.p("code"))) throw new Fail("验证码错误或已过期");
            u.addProperty("password", pwd);
            return ok("密码重置成功", null);
        });
        on("POST /api/password/change", r -> {
            String pwd = r.p("newPassword");
            for (JsonObject u : st.t("users")) {
                if (i(u, "schoolId") == r.pi("schoolId", -1) && r.p("studentCode") != null
                        && r.p("studentCode").equals(s(u, "studentCode"))) {
                    if (!String.valueOf(r.p("oldPassword")).equals(s(u, "password"))) throw new Fail("原密码错误");
                    if (pwd == null || pwd.length() < 6) throw new Fail("密码太短了");
                    u.addProperty("password", pwd);
                    return ok("密码修改成功", null);
                }
            }
            throw new Fail("学号不存在");
        });
        on("GET /api/common/schools", r -> ok(st.t("schools")));
        on("GET /api/common/schools/*", r -> ok(st.where("schools", x -> s(x, "schoolName").contains(r.args.get(0).trim()))));
        on("POST /user/logOut", r -> {
            r.uid();
            st.tokens.remove(r.token);
            return ok("退出登录成功", null);
        });
        on("POST /api/my/close", r -> {
            int uid = r.uid();
            st.t("users").removeIf(u -> i(u, "userId") == uid);
            st.tokens.values().removeIf(v -> v == uid);
            return ok("账号已注销", null);
        });
        on("GET /api/common/app/checkUpdate/*", r -> {
            JsonObject v = st.singles.getAsJsonObject("version");
            if (v == null || r.arg(0) != 1) throw new Fail("暂无版本信息");
            return ok(v);
        });

        // ---- B. home and discovery ----
        on("GET /api/home/banner", r -> ok(sorted(st.t("banners"), "sort")));
        on("GET /api/home/types", r -> ok(sorted(st.t("navi"), "sort")));
        on("GET /api/home/courses", r -> {
            JsonArray sections = new JsonArray();
            for (JsonObject sub : st.t("subTypes")) {
                JsonObject type = st.find("courseTypes", "courseTypeId", i(sub, "typeId"));
                sections.add(o("typeId", i(sub, "typeId"), "typeTitle", s(type, "courseTypeName"),
                        "subTypeId", i(sub, "subTypeId"), "subTypeTitle", s(sub, "subTypeTitle"),
                        "courseList", courses(x -> i(x, "subTypeId") == i(sub, "subTypeId"), r.uid)));
            }
            JsonArray profs = new JsonArray();
            for (JsonObject p : st.t("professors")) profs.add(professor(p, r.uid, false));
            return ok(o("recommendProfessors", profs, "courses", sections));
        });
        on("POST|PUT /api/study/professor/*/follow/toggle", r -> {
            int uid = r.uid(), pid = r.arg(0);
            if (st.find("professors", "professorId", pid) == null) throw new Fail("讲师不存在");
            boolean on = toggle("follows", uid, "professorId", pid);
            return ok(on ? "关注成功" : "已取消关注", o("status", on ? 1 : 0));
        });
        on("GET /api/home/types/*", r -> {
            int typeId = r.arg(0);
            JsonArray subs = new JsonArray();
            for (JsonObject sub : st.where("subTypes", x -> i(x, "typeId") == typeId)) {
                subs.add(o("subTypeId", i(sub, "subTypeId"), "subTypeName", s(sub, "subTypeName"),
                        "subTypeTitle", s(sub, "subTypeTitle"),
                        "courseList", courses(x -> i(x, "subTypeId") == i(sub, "subTypeId"), r.uid)));
            }
            return ok(o("typeId", typeId, "subTypeCourseList", subs));
        });
        on("GET /api/home/professors", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : st.t("professors")) a.add(professor(p, r.uid, false));
            return ok(a);
        });
        on("GET /api/home/recommendProfessor/*", r -> {
            JsonObject p = st.find("professors", "professorId", r.arg(0));
            if (p == null) throw new Fail("讲师不存在");
            return ok(professor(p, r.uid, true));
        });
        on("POST /api/home/getHotSearch", r -> ok(st.hot.entrySet().stream()
                .sorted((a, b) -> b.getValue() - a.getValue()).limit(r.pi("limit", 10))
                .map(Map.Entry::getKey).collect(Collectors.toList())));
        on("GET /api/home/search", r -> {
            String kw = r.p("keyword") == null ? "" : r.p("keyword").trim();
            if (kw.isEmpty()) throw new Fail("请输入关键字");
            st.hot.merge(kw, 1, Integer::sum);
            String k = kw.toLowerCase();
            JsonArray found = courses(c -> (s(c, "courseName") + " " + s(c, "courseDescription") + " "
                    + s(st.find("professors", "professorId", i(c, "professorId")), "professorName")).toLowerCase().contains(k), r.uid);
            return ok(o("searchCourseResp", o("existMore", 0, "courses", found, "courseList", found)));
        });

        // ---- C. courses, chapters, comments, notes ----
        on("GET /api/study/courses", r -> ok(page1(r, myCourses(r.uid()))));
        on("POST /api/study/courses", r -> ok(page2(r, myCourses(r.uid()))));
        on("POST /api/study/courses/*", r -> {
            int uid = r.uid(), cid = r.arg(0);
            course(cid);
            if (row("studies", uid, "courseId", cid) == null) {
                st.insert("studies", "userCourseId", "userId", uid, "courseId", cid, "addTime", now(),
                        "endTime", LocalDate.now().plusYears(1).toString());
            }
            return ok("添加成功", null);
        });
        on("GET /api/study/course_types/checked", r -> {
            List<Integer> sel = r.uid == null ? null : st.typeSel.get(r.uid);
            JsonArray a = new JsonArray();
            for (JsonObject t : st.t("courseTypes")) {
                if (sel == null || sel.contains(i(t, "courseTypeId"))) a.add(courseType(t, 1));
            }
            return ok(a);
        });
        on("GET /api/study/course_types", r -> {
            List<Integer> sel = r.uid == null ? null : st.typeSel.get(r.uid);
            JsonArray a = new JsonArray();
            for (JsonObject t : st.t("courseTypes")) {
                a.add(courseType(t, sel != null && sel.contains(i(t, "courseTypeId")) ? 1 : 0));
            }
            return ok(a);
        });
        on("PUT /api/study/course_types", r -> {
            int uid = r.uid();
            if (r.body == null || !r.body.isJsonArray()) throw new Fail("参数错误");
            List<Integer> sel = new ArrayList<>();
            for (JsonElement e : r.body.getAsJsonArray()) {
                if (st.find("courseTypes", "courseTypeId", e.getAsInt()) != null) sel.add(e.getAsInt());
            }
            st.typeSel.put(uid, sel);
            return ok("保存成功", null);
        });
        on("GET /api/study/course_types/*/courses", r -> {
            int typeId = r.arg(0);
            return ok(page1(r, list(courses(c -> i(c, "courseTypeId") == typeId, r.uid))));
        });
        on("GET /api/study/course_detail/*", r -> {
            JsonObject c = course(r.arg(0));
            c.addProperty("visitNumber", i(c, "visitNumber") + 1);
            return ok(course(c, r.uid));
        });
        on("GET /api/study/course_detail/*/chapters", r -> {
            course(r.arg(0));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ch : chapters(r.arg(0))) out.add(chapter(ch, r.uid));
            return ok(page1(r, out));
        });
        on("GET /api/study/course_detail/*/comments", r -> {
            course(r.arg(0));
            return ok(page1(r, comments(r.arg(0), 0, r.uid)));
        });
        on("POST /api/study/course_detail/*/comments", r -> {
            int uid = r.uid();
            course(r.arg(0));
            return ok("评论成功", pageOf(list(comment(addComment(uid, r.arg(0), 0, r.p("commentContent")), uid)), 1, 10));
        });
        on("POST /api/study/course_detail/*/comments/*/replies", r -> addReply(r, comment(r.arg(1), r.arg(0), -1)));
        on("GET /api/study/course_detail/*/comments/*/replies", r -> ok(page1(r, replies(comment(r.arg(1), r.arg(0), -1)))));
        on("PUT /api/study/comment/*/like/toggle", r -> {
            int uid = r.uid();
            JsonObject c = st.find("comments", "commentId", r.arg(0));
            if (c == null) throw new Fail("评论不存在");
            boolean on = toggle("likes", uid, "commentId", i(c, "commentId"));
            return ok(on ? "点赞成功" : "已取消点赞", o("commentId", i(c, "commentId"), "likeCount", likeCount(c)));
        });
        on("PUT /api/study/courses/*/fav/toggle", r -> {
            int uid = r.uid();
            boolean on = toggle("favs", uid, "courseId", i(course(r.arg(0)), "courseId"));
            return ok(on ? "收藏成功" : "已取消收藏", o("status", on ? 1 : 0));
        });
        on("GET /api/study/courses/*/extends", r -> {
            int cid = r.arg(0);
            return ok(page1(r, st.where("extends", e -> i(e, "courseId") == cid)));
        });
        on("GET /api/study/courses/*/extends/*", r -> {
            JsonObject e = st.find("extends", "extendId", r.arg(1));
            if (e == null || i(e, "courseId") != r.arg(0)) throw new Fail("内容不存在");
            return ok(e);
        });
        on("GET /api/study/chapters/*", r -> {
            JsonObject ch = chapter(r.arg(0));
            ch.addProperty("videoPlayNumber", i(ch, "videoPlayNumber") + 1);
            return ok(chapter(ch, r.uid));
        });
        on("POST /api/study/chapters/*/process", r -> {
            int uid = r.uid();
            JsonObject ch = chapter(r.arg(0));
            long watchMs = (long) num(r.p("watchDuration")), studyMs = (long) num(r.p("studyDuration"));
            st.watch.merge(uid + ":" + i(ch, "chapterId"), Math.max(0, watchMs / 1000), Math::max);
            if (studyMs > 0) st.studyLog.merge(uid + ":" + today(), studyMs, Long::sum);
            return ok("记录成功", null);
        });
        on("GET /api/study/chapters/*/lecture", r -> {
            JsonObject ch = chapter(r.arg(0));
            return ok(o("chapterId", i(ch, "chapterId"), "chapterLecture", str(s(ch, "chapterLecture"))));
        });
        on("GET /api/study/chapters/*/comments", r -> {
            JsonObject ch = chapter(r.arg(0));
            return ok(page1(r, comments(i(ch, "courseId"), i(ch, "chapterId"), r.uid)));
        });
        on("POST /api/study/chapters/*/comments", r -> {
            int uid = r.uid();
            JsonObject ch = chapter(r.arg(0));
            JsonObject c = addComment(uid, i(ch, "courseId"), i(ch, "chapterId"), r.p("commentContent"));
            return ok("评论成功", pageOf(list(comment(c, uid)), 1, 10));
        });
        on("POST /api/study/chapters/*/comments/*/replies", r -> addReply(r, comment(r.arg(1), -1, r.arg(0))));
        on("GET /api/study/chapters/*/comments/*/replies", r -> ok(page1(r, replies(comment(r.arg(1), -1, r.arg(0))))));
        on("GET /api/study/chapters/*/note", r -> {
            int uid = r.uid();
            JsonObject n = row("notes", uid, "chapterId", i(chapter(r.arg(0)), "chapterId"));
            return ok(n == null ? null : o("noteId", i(n, "noteId"), "chapterId", i(n, "chapterId"),
                    "noteContent", s(n, "noteContent"), "noteTime", s(n, "noteTime")));
        });
        on("PUT /api/study/chapters/*/note", r -> {
            int uid = r.uid(), chId = i(chapter(r.arg(0)), "chapterId");
            String content = r.p("noteContent") == null ? "" : r.p("noteContent");
            JsonObject n = row("notes", uid, "chapterId", chId);
            if (n == null) n = st.insert("notes", "noteId", "userId", uid, "chapterId", chId);
            n.addProperty("noteContent", content);
            n.addProperty("noteTime", now());
            return ok("保存成功", null);
        });
        on("GET /api/study/chapters/*/bullets", r -> {
            int chId = i(chapter(r.arg(0)), "chapterId");
            List<JsonObject> b = st.where("bullets", x -> i(x, "chapterId") == chId);
            b.sort(Comparator.comparingDouble(x -> x.get("bulletTime").getAsDouble()));
            return ok(b);
        });
        on("POST /api/study/chapters/*/bullets", r -> {
            int uid = r.uid(), chId = i(chapter(r.arg(0)), "chapterId");
            if (r.p("content") == null || r.p("content").trim().isEmpty()) throw new Fail("请输入弹幕内容");
            JsonObject b = st.insert("bullets", "bulletId", "chapterId", chId, "userId", uid, "content", r.p("content"),
                    "bulletTime", (float) num(r.p("bulletTime")), "color", (long) num(r.p("color")),
                    "type", r.pi("type", 1), "fontSize", r.pi("fontsize", r.pi("fontSize", 25)),
                    "timestamp", System.currentTimeMillis());
            b.addProperty("bulletPool", i(b, "bulletId"));
            return ok("发送成功", b);
        });

        // ---- D. my area ----
        on("GET /api/my/info", r -> ok(userInfo(user(r.uid()), r.token)));
        on("PUT /api/my/info", r -> {
            JsonObject u = user(r.uid());
            String msg = null;
            if (r.p("userName") != null) {
                u.addProperty("userName", r.p("userName"));
                msg = "昵称保存成功";
            }
            if (r.p("userSignature") != null) {
                u.addProperty("userSignature", r.p("userSignature"));
                msg = "个性签名保存成功";
            }
            if (r.p("userSex") != null) {
                int sex = r.pi("userSex", 0);
                if (sex != 1 && sex != 2) throw new Fail("性别不正确");
                u.addProperty("userSex", sex);
                msg = "性别保存成功";
            }
            if (msg == null) throw new Fail("没有要修改的内容");
            u.addProperty("updateTime", now());
            return ok(msg, userInfo(u, r.token));
        });
        on("POST /api/my/upload/img", r -> {
            JsonObject u = user(r.uid());
            String url = upload(r);
            u.addProperty("userImg", url);
            return ok("头像修改成功", o("imageUrl", url));
        });
        on("POST /api/bind/user/mobile", r -> {
            JsonObject u = user(r.uid());
            String mobile = r.p("mobile");
            JsonObject other = st.userByMobile(mobile);
            if (other != null && other != u) throw new Fail("该手机号已被绑定");
            if (!st.useSms(mobile, "bind", r.p("code"))) throw new Fail("验证码错误或已过期");
            u.addProperty("userMobile", mobile);
            return ok("绑定成功", null);
        });
        on("POST /api/bind/user/wechat", r -> {
            JsonObject u = user(r.uid());
            String openId = openId(r.p("code"));
            JsonObject other = userWith("openId", openId);
            if (other != null && other != u) throw new Fail("该微信已绑定其他账号");
            u.addProperty("openId", openId);
            return ok("绑定成功", userInfo(u, r.token));
        });
        on("POST /api/my/sign", r -> {
            int uid = r.uid();
            if (signDates(uid).contains(today())) throw new Fail("今日已签到");
            st.t("signs").add(o("userId", uid, "signDate", today()));
            wallet(uid, 2, 1, "每日签到", 5);
            int days = continuous(signDates(uid));
            if (days % 7 == 0) wallet(uid, 2, 2, "连续签到7天奖励", sevenBonus());
            return ok("签到成功", null);
        });
        on("GET /api/my/sign", r -> {
            TreeSet<String> dates = signDates(r.uid());
            int days = continuous(dates);
            return ok(o("continuousDays", days, "sevenBonus", sevenBonus(), "signDateList", new ArrayList<>(dates),
                    "isSevenDays", days > 0 && days % 7 == 0));
        });
        on("GET /api/my/data", r -> ok(studyRecord(r.uid())));
        on("GET /api/my/attention/courses", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject f : st.where("favs", x -> i(x, "userId") == r.uid())) {
                JsonObject c = st.find("courses", "courseId", i(f, "courseId"));
                if (c == null) continue;
                a.add(o("courseId", i(c, "courseId"), "name", s(c, "courseName"), "courseDesc", s(c, "courseDescription"),
                        "courseImg", s(c, "courseImg"), "courseImgVertical", s(c, "courseImgVertical"),
                        "learnNumber", learnNumber(c), "visitNumber", i(c, "visitNumber")));
            }
            return ok(a);
        });
        on("POST /api/my/attention/courses/*", r -> {
            int uid = r.uid(), cid = r.arg(0);
            if (!st.t("favs").removeIf(x -> i(x, "userId") == uid && i(x, "courseId") == cid)) throw new Fail("未收藏该课程");
            return ok("已取消收藏", null);
        });
        on("GET /api/my/attentions", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject f : st.where("follows", x -> i(x, "userId") == r.uid())) {
                JsonObject p = st.find("professors", "professorId", i(f, "professorId"));
                if (p == null) continue;
                a.add(o("userId", i(p, "professorId"), "userName", s(p, "professorName"), "userImg", s(p, "professorImg"),
                        "userSignature", s(p, "professorIntroduction"), "userTitle", s(p, "professorReputation"),
                        "attention", 1, "attentionId", i(f, "id"), "targetType", 0));
            }
            return ok(a);
        });
        on("GET /api/my/courses/*/notes", r -> {
            int uid = r.uid();
            JsonArray a = new JsonArray();
            for (JsonObject ch : chapters(i(course(r.arg(0)), "courseId"))) {
                JsonObject n = row("notes", uid, "chapterId", i(ch, "chapterId"));
                if (n != null && !str(s(n, "noteContent")).isEmpty()) {
                    a.add(o("noteId", i(n, "noteId"), "chapterId", i(ch, "chapterId"),
                            "chapterName", s(ch, "chapterName"), "note", s(n, "noteContent")));
                }
            }
            return ok(a);
        });

        // ---- E. exams and exercises ----
        on("GET /api/my/exams/courses", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : myCourses(r.uid())) if (i(c, "paperId") != 0) out.add(c);
            return ok(page1(r, out));
        });
        on("GET /api/my/courses/*/exam", r -> {
            int uid = r.uid();
            JsonObject p = paperOfCourse(i(course(r.arg(0)), "courseId"));
            if (p == null) throw new Fail("该课程暂无考试");
            JsonArray qs = p.getAsJsonArray("questions");
            return ok(o("paperId", i(p, "paperId"), "paperTitle", s(p, "paperTitle"), "questionType", s(p, "questionType"),
                    "examScore", fullScore(qs), "questionNum", qs.size(), "paperDuration", i(p, "paperDuration"),
                    "examEnd", s(p, "examEnd"), "paperNote", s(p, "paperNote"),
                    "canExam", examOpen(p) && examResult(uid, i(p, "paperId")) == null));
        });
        on("GET /api/my/exams/*", r -> {
            r.uid();
            JsonObject p = st.find("papers", "paperId", r.arg(0));
            if (p == null) throw new Fail("试卷不存在");
            return ok(questions(p, "paperId"));
        });
        on("POST /api/my/exams/*", r -> {
            int uid = r.uid();
            JsonObject p = st.find("papers", "paperId", r.arg(0));
            if (p == null) throw new Fail("试卷不存在");
            if (examResult(uid, i(p, "paperId")) != null) throw new Fail("您已参加过本次考试");
            if (!examOpen(p)) throw new Fail("考试已结束");
            JsonObject res = grade(p.getAsJsonArray("questions"), r.body);
            st.t("examResults").add(o("userId", uid, "paperId", i(p, "paperId"), "score", i(res, "score"),
                    "startTime", r.p("startTime"), "submitTime", now()));
            return ok("提交成功", res);
        });
        on("GET /api/my/exercise/*/chapters", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ch : chapters(i(course(r.arg(0)), "courseId"))) {
                if (exerciseOf(i(ch, "chapterId")) != null) out.add(chapter(ch, r.uid()));
            }
            return ok(page1(r, out));
        });
        on("GET /api/my/chapters/*/exercise", r -> {
            int uid = r.uid();
            JsonObject ex = exerciseOf(r.arg(0));
            if (ex == null) throw new Fail("本章节暂无习题");
            List<JsonObject> hist = histories(uid, i(ex, "exerciseId"));
            Collections.reverse(hist);
            JsonArray h = new JsonArray();
            for (JsonObject x : hist) {
                h.add(o("exerciseHistoryId", i(x, "exerciseHistoryId"), "submitTime", s(x, "submitTime"), "totalScore", i(x, "totalScore")));
            }
            Integer left = left(uid, ex);
            JsonArray qs = ex.getAsJsonArray("questions");
            return ok(o("exerciseId", i(ex, "exerciseId"), "exerciseTitle", s(ex, "exerciseTitle"),
                    "questionType", s(ex, "questionType"), "exerciseScore", fullScore(qs), "questionNum", qs.size(),
                    "exerciseDuration", i(ex, "exerciseDuration"), "canExercise", left == null || left > 0,
                    "leftExerciseTimes", left, "rule", s(ex, "rule"), "exerciseHistory", h));
        });
        on("GET /api/my/exercises/*", r -> {
            r.uid();
            JsonObject ex = st.find("exercises", "exerciseId", r.arg(0));
            if (ex == null) throw new Fail("习题不存在");
            return ok(questions(ex, "exerciseId"));
        });
        on("POST /api/my/exercises/*", r -> {
            int uid = r.uid();
            JsonObject ex = st.find("exercises", "exerciseId", r.arg(0));
            if (ex == null) throw new Fail("习题不存在");
            Integer left = left(uid, ex);
            if (left != null && left <= 0) throw new Fail("练习次数已用完");
            JsonArray qs = ex.getAsJsonArray("questions");
            JsonObject res = grade(qs, r.body);
            st.insert("histories", "exerciseHistoryId", "userId", uid, "exerciseId", i(ex, "exerciseId"),
                    "submitTime", now(), "totalScore", i(res, "score"), "correctNum", i(res, "correctNum"),
                    "questionNum", qs.size(), "answers", answers(r.body));
            return ok("提交成功", res);
        });
        on("GET /api/my/exercise_histories/*", r -> {
            int uid = r.uid();
            JsonObject h = st.find("histories", "exerciseHistoryId", r.arg(0));
            if (h == null || i(h, "userId") != uid) throw new Fail("记录不存在");
            JsonObject ex = st.find("exercises", "exerciseId", i(h, "exerciseId"));
            JsonObject given = h.getAsJsonObject("answers");
            JsonArray out = new JsonArray();
            for (JsonElement qe : ex.getAsJsonArray("questions")) {
                JsonObject q = qe.getAsJsonObject();
                List<String> right = codes(q.get("answer"));
                List<String> chosen = codes(given.get(String.valueOf(i(q, "questionId"))));
                JsonArray opts = new JsonArray();
                for (JsonElement oe : q.getAsJsonArray("options")) {
                    String code = s(oe.getAsJsonObject(), "optionCode");
                    opts.add(o("optionCode", code, "optionContent", s(oe.getAsJsonObject(), "optionContent"),
                            "questionId", i(q, "questionId"), "correctAnswer", right.contains(code), "selected", chosen.contains(code)));
                }
                out.add(o("exerciseHistoryId", i(h, "exerciseHistoryId"), "exerciseId", i(ex, "exerciseId"),
                        "questionId", i(q, "questionId"), "questionType", i(q, "questionType"),
                        "questionContent", s(q, "questionContent"), "questionAnalyze", str(s(q, "questionAnalyze")),
                        "isCorrect", new HashSet<>(right).equals(new HashSet<>(chosen)) ? 1 : 0,
                        "correctAnswer", String.join(",", right), "submitAnswer", String.join(",", chosen),
                        "correctAnswers", right, "submitAnswers", chosen, "options", opts));
            }
            return ok(out);
        });

        // ---- F. messages ----
        on("GET /api/message/commentsReply", r -> {
            int uid = r.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rep : st.t("replies")) {
                JsonObject c = st.find("comments", "commentId", i(rep, "commentId"));
                if (c == null || i(c, "userId") != uid || i(rep, "userId") == uid) continue;
                JsonObject from = st.find("users", "userId", i(rep, "userId"));
                out.add(0, o("commentId", i(c, "commentId"), "commentContent", s(c, "commentContent"),
                        "replyId", i(rep, "replyId"), "replyContent", s(rep, "replyContent"), "replyTime", s(rep, "replyTime"),
                        "replyUserImg", s(from, "userImg"), "replyUsername", from == null ? "匿名用户" : s(from, "userName"),
                        "chapterId", i(c, "chapterId") == 0 ? null : i(c, "chapterId"), "courseId", i(c, "courseId")));
            }
            return ok(page1(r, out));
        });
        on("GET /api/message/commentsLike", r -> {
            int uid = r.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject like : st.t("likes")) {
                JsonObject c = st.find("comments", "commentId", i(like, "commentId"));
                if (c == null || i(c, "userId") != uid || i(like, "userId") == uid) continue;
                JsonObject from = st.find("users", "userId", i(like, "userId"));
                out.add(0, o("commentId", i(c, "commentId"), "commentContent", s(c, "commentContent"),
                        "commentTime", s(c, "commentTime"), "commentUserid", uid,
                        "chapterId", i(c, "chapterId") == 0 ? null : i(c, "chapterId"), "courseId", i(c, "courseId"),
                        "starTime", s(like, "time"), "starUserId", i(like, "userId"), "starUserImg", s(from, "userImg"),
                        "starUserName", from == null ? "匿名用户" : s(from, "userName")));
            }
            return ok(page1(r, out));
        });
        on("GET /api/message/system", r -> {
            List<JsonObject> m = new ArrayList<>(st.t("messages"));
            m.sort(Comparator.comparing((JsonObject x) -> s(x, "createTime")).reversed());
            return ok(m);
        });

        // ---- G. wallet and feedback ----
        on("POST /wallet/getChangeDetail", r -> {
            int uid = r.uid(), type = r.pi("walletTypeId", 1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : st.t("wallet")) {
                if (i(w, "userId") != uid || i(w, "walletTypeId") != type) continue;
                out.add(0, o("walletChangeId", i(w, "walletChangeId"), "eventId", i(w, "eventId"),
                        "eventName", s(w, "eventName"), "changeAmount", i(w, "changeAmount"), "changeTime", w.get("changeTime")));
            }
            return ok(page2(r, out));
        });
        on("POST /api/my/feedback", r -> {
            int uid = r.uid();
            if (r.p("feedbackContent") == null || r.p("feedbackContent").trim().isEmpty()) throw new Fail("请输入反馈内容");
            st.insert("feedback", "feedbackId", "userId", uid, "feedbackType", r.pi("feedbackType", 0),
                    "feedbackContent", r.p("feedbackContent"), "feedbackImg", str(r.p("feedbackImg")),
                    "contactInformation", str(r.p("contactInformation")), "createTime", now());
            return ok("提交成功，感谢您的反馈", null);
        });
        on("POST /api/my/upload/feedback/img", r -> {
            r.uid();
            return ok("图片上传成功", o("imageUrl", upload(r)));
        });

        // ---- H. reachable from no screen ----
        on("POST /api/reg/mobile", r -> {
            String mobile = r.p("mobile"), pwd = r.p("password");
            if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail("手机号不合法");
            if (st.userByMobile(mobile) != null) throw new Fail("该手机号已注册");
            if (pwd == null || pwd.length() < 6) throw new Fail("密码太短了");
            if (!st.useSms(mobile, "reg", r.p("code"))) throw new Fail("验证码错误或已过期");
            newUser("userMobile", mobile, "password", pwd, "userName", "用户" + mobile.substring(7));
            return ok("注册成功", null);
        });
        on("POST /api/bind/wechat/mobile", r -> {
            String mobile = r.p("mobile"), openId = r.p("openid");
            if (openId == null || openId.isEmpty()) throw new Fail("微信授权失败");
            if (!st.useSms(mobile, "login", r.p("code"))) throw new Fail("验证码错误或已过期");
            JsonObject other = userWith("openId", openId);
            JsonObject u = st.userByMobile(mobile);
            if (u == null) u = other != null ? other : newUser("userName", "用户" + mobile.substring(mobile.length() - 4));
            else if (other != null && other != u) throw new Fail("该微信已绑定其他账号");
            u.addProperty("userMobile", mobile);
            u.addProperty("openId", openId);
            return login(u);
        });
        on("POST /dynamic/column/getDynamicColumnNames", r -> ok(st.t("dynamicColumns")));
        on("POST /dynamic/releaseDynamic", r -> {
            int uid = r.uid();
            if (str(r.p("dynamicTitle")).trim().isEmpty()) throw new Fail("请输入动态标题");
            if (str(r.p("dynamicContent")).trim().isEmpty()) throw new Fail("请输入动态内容");
            JsonObject d = st.insert("dynamics", "dynamicId", "userId", uid, "dynamicTitle", r.p("dynamicTitle"),
                    "dynamicContent", r.p("dynamicContent"), "dynamicImg", str(r.p("dynamicImg")),
                    "dynamicColumnId", str(r.p("dynamicColumnId")), "releaseTime", System.currentTimeMillis());
            return ok("发布成功", base64(String.valueOf(i(d, "dynamicId"))));
        });
        on("POST /sys/uploadFile/dealupload/*", r -> {
            r.uid();
            return ok("上传成功", base64(upload(r)));
        });
        on("POST /user/comment/getTargetComments", r -> {
            int target = r.pi("targetId", -1), type = r.pi("commentType", 1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.t("dcomments")) {
                if (c.has("rootId") || i(c, "targetId") != target || i(c, "commentType") != type) continue;
                List<JsonObject> kids = st.where("dcomments", k -> i(k, "rootId") == i(c, "userCommentId"));
                JsonArray sub = new JsonArray();
                for (JsonObject k : kids) {
                    sub.add(o("byReplyUserId", i(k, "byReplyUserId"), "byReplyUserName", name(i(k, "byReplyUserId")),
                            "content", s(k, "content"), "replyType", 1, "userCommentId", i(k, "userCommentId"),
                            "userId", i(k, "userId"), "userName", name(i(k, "userId"))));
                }
                JsonObject u = st.find("users", "userId", i(c, "userId"));
                out.add(0, o("commentTime", c.get("commentTime"), "content", s(c, "content"),
                        "giveLikeNumber", dlikes(i(c, "userCommentId")).size(), "isGiveALike", dliked(r.uid, i(c, "userCommentId")),
                        "replyNumber", kids.size(), "userCommentId", i(c, "userCommentId"), "userId", i(c, "userId"),
                        "userImg", s(u, "userImg"), "userName", name(i(c, "userId")), "userCommentSimpleRespList", sub));
            }
            return ok(page2(r, out));
        });
        on("POST /user/comment/getSonComments", r -> {
            int root = r.pi("userCommentId", -1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : st.where("dcomments", x -> i(x, "rootId") == root)) {
                JsonObject u = st.find("users", "userId", i(k, "userId"));
                out.add(o("userName", name(i(k, "userId")), "userId", i(k, "userId"), "userCommentId", i(k, "userCommentId"),
                        "userImg", s(u, "userImg"), "content", s(k, "content"), "byReplyUserId", i(k, "byReplyUserId"),
                        "byReplyUserName", name(i(k, "byReplyUserId")), "chapterId", 0, "commentTime", k.get("commentTime"),
                        "replyType", 1, "giveLike", dliked(r.uid, i(k, "userCommentId")),
                        "giveLikeNumber", dlikes(i(k, "userCommentId")).size()));
            }
            return ok(page2(r, out));
        });
        on("POST /user/comment/comment", r -> {
            int uid = r.uid();
            if (str(r.p("content")).trim().isEmpty()) throw new Fail("请输入评论");
            JsonObject c = o("targetId", r.pi("targetId", 0), "commentType", r.pi("commentType", 1), "userId", uid,
                    "content", r.p("content"), "commentTime", System.currentTimeMillis());
            if (r.p("pid") != null) {
                JsonObject parent = st.find("dcomments", "userCommentId", r.pi("pid", -1));
                if (parent == null) throw new Fail("评论不存在");
                c.addProperty("rootId", parent.has("rootId") ? i(parent, "rootId") : i(parent, "userCommentId"));
                c.addProperty("byReplyUserId", i(parent, "userId"));
            }
            c.addProperty("userCommentId", st.nextId("dcomments", "userCommentId"));
            st.t("dcomments").add(c);
            return ok("评论成功", null);
        });
        on("POST /user/likeCollection/save", r -> {
            int uid = r.uid();
            st.t("dlikes").removeIf(x -> sameLike(x, uid, r));
            st.t("dlikes").add(o("userId", uid, "targetId", r.pi("targetId", 0), "targetType", r.pi("targetType", 0),
                    "operationType", r.pi("operationType", 1), "createTime", System.currentTimeMillis()));
            return ok("点赞成功", null);
        });
        on("POST /user/likeCollection/cancel", r -> {
            int uid = r.uid();
            st.t("dlikes").removeIf(x -> sameLike(x, uid, r));
            return ok("已取消", null);
        });
        on("POST /user/likeCollection/getTargetLikes", r -> {
            int target = r.pi("targetId", -1), type = r.pi("targetType", 1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : st.t("dlikes")) {
                if (i(l, "targetId") != target || i(l, "targetType") != type || i(l, "operationType") != 1) continue;
                JsonObject u = st.find("users", "userId", i(l, "userId"));
                out.add(0, o("attention", r.uid != null && row("ufollows", r.uid, "targetId", i(l, "userId")) != null ? 1 : 0,
                        "createTime", l.get("createTime"), "userId", i(l, "userId"), "userImg", s(u, "userImg"),
                        "userName", name(i(l, "userId"))));
            }
            return ok(page2(r, out));
        });
        on("POST /user/attention/save", r -> {
            int uid = r.uid(), target = r.pi("targetId", -1);
            boolean prof = r.pi("targetType", 0) == 0;
            if (prof ? st.find("professors", "professorId", target) == null : st.find("users", "userId", target) == null) {
                throw new Fail("关注对象不存在");
            }
            if (prof ? row("follows", uid, "professorId", target) == null : row("ufollows", uid, "targetId", target) == null) {
                toggle(prof ? "follows" : "ufollows", uid, prof ? "professorId" : "targetId", target);
            }
            return ok("关注成功", null);
        });
        on("POST /user/attention/cancel", r -> {
            int uid = r.uid(), target = r.pi("targetId", -1);
            boolean prof = r.pi("targetType", 0) == 0;
            String key = prof ? "professorId" : "targetId";
            st.t(prof ? "follows" : "ufollows").removeIf(x -> i(x, "userId") == uid && i(x, key) == target);
            return ok("已取消关注", null);
        });
        on("POST /user/attention/getMyFans", r -> {
            int uid = r.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : st.where("ufollows", x -> i(x, "targetId") == uid)) {
                JsonObject u = st.find("users", "userId", i(f, "userId"));
                if (u == null) continue;
                out.add(0, o("userId", i(u, "userId"), "userName", s(u, "userName"), "userImg", s(u, "userImg"),
                        "userSignature", s(u, "userSignature"), "userTitle", null,
                        "attention", row("ufollows", uid, "targetId", i(u, "userId")) != null ? 1 : 0,
                        "attentionId", i(f, "id"), "targetType", 1));
            }
            return ok(page2(r, out));
        });
        on("POST /paper/getChapterProblemOrPaper", r -> {
            JsonObject ch = chapter(r.pi("chapterId", -1));
            JsonObject src = r.pi("type", 1) == 1 ? exerciseOf(i(ch, "chapterId")) : paperOfCourse(i(ch, "courseId"));
            List<JsonObject> out = new ArrayList<>();
            if (src != null) {
                for (JsonElement qe : src.getAsJsonArray("questions")) {
                    JsonObject q = qe.getAsJsonObject();
                    List<String> right = codes(q.get("answer"));
                    JsonArray opts = new JsonArray();
                    int n = 0;
                    for (JsonElement oe : q.getAsJsonArray("options")) {
                        opts.add(o("optionContent", s(oe.getAsJsonObject(), "optionContent"),
                                "optionState", right.contains(s(oe.getAsJsonObject(), "optionCode")) ? 1 : 0,
                                "problemOptionId", i(q, "questionId") * 10 + n++));
                    }
                    out.add(o("problemId", i(q, "questionId"), "problemTitle", s(q, "questionContent"),
                            "problemType", i(q, "questionType"), "optionRespList", opts));
                }
                if (r.pi("isRandom", 0) == 1) Collections.shuffle(out);
            }
            return ok(page2(r, out));
        });
    }

    // ---- users ----

    private JsonObject login(JsonObject u) {
        u.addProperty("lastLoginTime", now());
        return ok("登录成功", userInfo(u, st.issueToken(i(u, "userId"))));
    }

    private JsonObject newUser(Object... kv) {
        JsonObject u = st.insert("users", "userId", kv);
        u.addProperty("registerTime", now());
        u.addProperty("status", 1);
        return u;
    }

    private JsonObject user(int uid) {
        JsonObject u = st.find("users", "userId", uid);
        if (u == null) throw new Fail("请先登录");
        return u;
    }

    private JsonObject userWith(String key, String value) {
        for (JsonObject u : st.t("users")) if (value.equals(s(u, key))) return u;
        return null;
    }

    private String name(int uid) {
        JsonObject u = st.find("users", "userId", uid);
        return u == null ? null : s(u, "userName");
    }

    /** Stand-in for WeChat's code-to-openId exchange: the openId is derived from the code. */
    private static String openId(String code) {
        if (code == null || code.trim().isEmpty()) throw new Fail("微信授权失败");
        // Each new code gives a new openId here. WeChat returns the same openid for one user and
        // app, whatever code is exchanged.
        return "wx_" + code.trim();
    }

    private JsonObject userInfo(JsonObject u, String token) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        int uid = i(u, "userId");
        o.addProperty("token", token);
        o.addProperty("openid", s(u, "openId"));
        o.addProperty("attentionNumber", st.where("follows", x -> i(x, "userId") == uid).size());
        o.addProperty("collectNumber", st.where("favs", x -> i(x, "userId") == uid).size());
        o.addProperty("fansNumber", st.where("ufollows", x -> i(x, "targetId") == uid).size());
        o.addProperty("praiseNumber", st.where("likes", x -> i(st.find("comments", "commentId", i(x, "commentId")), "userId") == uid).size());
        o.addProperty("userIntegral", st.where("wallet", x -> i(x, "userId") == uid && i(x, "walletTypeId") == 2)
                .stream().mapToInt(x -> i(x, "changeAmount")).sum());
        return o;
    }

    // ---- courses and chapters ----

    private JsonObject course(int cid) {
        JsonObject c = st.find("courses", "courseId", cid);
        if (c == null) throw new Fail("课程不存在");
        return c;
    }

    private JsonObject chapter(int chId) {
        JsonObject ch = st.find("chapters", "chapterId", chId);
        if (ch == null) throw new Fail("章节不存在");
        return ch;
    }

    private List<JsonObject> chapters(int cid) {
        return sorted(st.where("chapters", x -> i(x, "courseId") == cid), "chapterSort");
    }

    private int learnNumber(JsonObject c) {
        return i(c, "learnNumber") + st.where("studies", x -> i(x, "courseId") == i(c, "courseId")).size();
    }

    private JsonArray courses(java.util.function.Predicate<JsonObject> p, Integer uid) {
        JsonArray a = new JsonArray();
        for (JsonObject c : st.t("courses")) if (p.test(c)) a.add(course(c, uid));
        return a;
    }

    private JsonObject course(JsonObject c, Integer uid) {
        JsonObject o = c.deepCopy();
        int cid = i(c, "courseId");
        JsonObject p = st.find("professors", "professorId", i(c, "professorId"));
        List<JsonObject> chs = chapters(cid);
        o.addProperty("professorName", s(p, "professorName"));
        o.addProperty("professorImg", s(p, "professorImg"));
        o.addProperty("professorReputation", s(p, "professorReputation"));
        o.addProperty("professorIntroduction", s(p, "professorIntroduction"));
        o.addProperty("learnNumber", learnNumber(c));
        o.addProperty("collectionNumber", st.where("favs", x -> i(x, "courseId") == cid).size());
        o.addProperty("totalChapterNumber", chs.size());
        o.addProperty("isUnlock", 1);
        JsonObject paper = paperOfCourse(cid);
        o.addProperty("paperId", paper == null ? 0 : i(paper, "paperId"));
        o.addProperty("examState", paper != null && examOpen(paper) ? 1 : 0);
        JsonObject study = uid == null ? null : row("studies", uid, "courseId", cid);
        JsonObject result = uid == null || paper == null ? null : examResult(uid, i(paper, "paperId"));
        o.add("totalScore", result == null ? JsonNull.INSTANCE : result.get("score"));
        o.addProperty("courseState", study == null ? 0 : 2);
        o.addProperty("userCourseId", i(study, "userCourseId"));
        o.addProperty("userId", uid == null ? 0 : uid);
        o.addProperty("endTime", s(study, "endTime"));
        boolean fav = uid != null && row("favs", uid, "courseId", cid) != null;
        o.addProperty("courseFavState", fav ? 1 : 0);
        o.addProperty("isCollection", fav ? 1 : 0);
        o.addProperty("professorFollowState", uid != null && row("follows", uid, "professorId", i(c, "professorId")) != null ? 1 : 0);
        long total = 0, seen = 0;
        int done = 0;
        for (JsonObject ch : chs) {
            long dur = i(ch, "videoDuration");
            long w = uid == null ? 0 : Math.min(dur, st.watch.getOrDefault(uid + ":" + i(ch, "chapterId"), 0L));
            total += dur;
            seen += w;
            if (dur > 0 && w * 10 >= dur * 9) done++;
        }
        o.addProperty("watchDuration", seen);
        o.addProperty("chapterCompleteNumber", done);
        o.addProperty("progress", total == 0 ? 0f : Math.round(seen * 100f / total) / 100f);
        return o;
    }

    private List<JsonObject> myCourses(int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : st.where("studies", x -> i(x, "userId") == uid)) {
            JsonObject c = st.find("courses", "courseId", i(s, "courseId"));
            if (c != null) out.add(course(c, uid));
        }
        return out;
    }

    private JsonObject professor(JsonObject p, Integer uid, boolean withCourses) {
        JsonObject o = p.deepCopy();
        int pid = i(p, "professorId");
        o.addProperty("isFocused", uid != null && row("follows", uid, "professorId", pid) != null ? 1 : 0);
        o.addProperty("attention", st.where("follows", x -> i(x, "professorId") == pid).size());
        o.add("courseList", withCourses ? courses(c -> i(c, "professorId") == pid, uid) : new JsonArray());
        return o;
    }

    private static JsonObject courseType(JsonObject t, int checked) {
        JsonObject o = t.deepCopy();
        o.addProperty("checked", checked);
        return o;
    }

    private JsonObject chapter(JsonObject ch, Integer uid) {
        JsonObject o = ch.deepCopy();
        o.remove("chapterLecture");
        int chId = i(ch, "chapterId");
        o.addProperty("watchDuration", uid == null ? 0 : st.watch.getOrDefault(uid + ":" + chId, 0L));
        o.addProperty("commentNumber", st.where("comments", x -> i(x, "chapterId") == chId).size());
        JsonObject ex = exerciseOf(chId);
        o.add("exerciseId", ex == null ? JsonNull.INSTANCE : ex.get("exerciseId"));
        if (!o.has("extendId")) o.add("extendId", JsonNull.INSTANCE);
        return o;
    }

    // ---- comments ----

    private JsonObject comment(int commentId, int courseId, int chapterId) {
        JsonObject c = st.find("comments", "commentId", commentId);
        if (c == null || (courseId >= 0 && (i(c, "courseId") != courseId || i(c, "chapterId") != 0))
                || (chapterId >= 0 && i(c, "chapterId") != chapterId)) {
            throw new Fail("评论不存在");
        }
        return c;
    }

    private JsonObject addComment(int uid, int courseId, int chapterId, String content) {
        if (content == null || content.trim().isEmpty()) throw new Fail("请输入评论");
        return st.insert("comments", "commentId", "courseId", courseId, "chapterId", chapterId, "userId", uid,
                "commentContent", content, "commentTime", now());
    }

    private List<JsonObject> comments(int courseId, int chapterId, Integer uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.t("comments")) {
            if (i(c, "courseId") == courseId && i(c, "chapterId") == chapterId) out.add(0, comment(c, uid));
        }
        return out;
    }

    private JsonObject comment(JsonObject c, Integer uid) {
        JsonObject o = c.deepCopy();
        JsonObject u = st.find("users", "userId", i(c, "userId"));
        List<JsonObject> reps = replies(c);
        o.addProperty("userName", s(u, "userName"));
        o.addProperty("userImg", s(u, "userImg"));
        o.addProperty("commentNumber", reps.size());
        o.addProperty("giveLike", likeCount(c));
        o.addProperty("likeState", uid != null && row("likes", uid, "commentId", i(c, "commentId")) != null ? 1 : 0);
        o.add("replyList", Store.j(reps.subList(0, Math.min(10, reps.size()))));
        return o;
    }

    private int likeCount(JsonObject c) {
        return st.where("likes", x -> i(x, "commentId") == i(c, "commentId")).size();
    }

    private List<JsonObject> replies(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : st.where("replies", x -> i(x, "commentId") == i(c, "commentId"))) {
            JsonObject u = st.find("users", "userId", i(r, "userId"));
            out.add(o("replyId", i(r, "replyId"), "commentId", i(c, "commentId"), "chapterId", i(c, "chapterId"),
                    "userId", i(r, "userId"), "userName", u == null ? "匿名用户" : s(u, "userName"), "userImg", s(u, "userImg"),
                    "replyContent", s(r, "replyContent"), "replyTime", s(r, "replyTime"),
                    "replyType", i(c, "chapterId") == 0 ? "0" : "1", "sendUserId", i(r, "sendUserId"),
                    "sendUserName", name(i(r, "sendUserId"))));
        }
        return out;
    }

    private JsonObject addReply(StubServer.Req r, JsonObject c) {
        int uid = r.uid();
        String content = r.p("replyContent");
        if (content == null || content.trim().isEmpty()) throw new Fail("请输入评论");
        st.insert("replies", "replyId", "commentId", i(c, "commentId"), "userId", uid,
                "sendUserId", r.pi("sendUserId", i(c, "userId")), "replyContent", content, "replyTime", now());
        List<JsonObject> reps = replies(c);
        JsonObject out = pageOf(reps.subList(0, Math.min(10, reps.size())), 1, 10);
        out.addProperty("total", reps.size());
        return ok("回复成功", out);
    }

    // ---- exams and exercises ----

    private JsonObject paperOfCourse(int cid) {
        for (JsonObject p : st.t("papers")) if (i(p, "courseId") == cid) return p;
        return null;
    }

    private boolean examOpen(JsonObject p) {
        return i(p, "examState") == 1 && (s(p, "examEnd") == null || now().compareTo(s(p, "examEnd")) < 0);
    }

    private JsonObject examResult(int uid, int paperId) {
        for (JsonObject x : st.t("examResults")) if (i(x, "userId") == uid && i(x, "paperId") == paperId) return x;
        return null;
    }

    private JsonObject exerciseOf(int chapterId) {
        for (JsonObject e : st.t("exercises")) if (i(e, "chapterId") == chapterId) return e;
        return null;
    }

    private List<JsonObject> histories(int uid, int exerciseId) {
        return st.where("histories", x -> i(x, "userId") == uid && (exerciseId < 0 || i(x, "exerciseId") == exerciseId));
    }

    /** Attempts left, or null for unlimited. */
    private Integer left(int uid, JsonObject ex) {
        if (!ex.has("maxTimes") || ex.get("maxTimes").isJsonNull()) return null;
        return Math.max(0, i(ex, "maxTimes") - histories(uid, i(ex, "exerciseId")).size());
    }

    private static int fullScore(JsonArray qs) {
        int sum = 0;
        for (JsonElement q : qs) sum += i(q.getAsJsonObject(), "score");
        return sum;
    }

    /** Questions without answers, options unselected; idKey names the owner id field (paperId/exerciseId). */
    private static JsonArray questions(JsonObject owner, String idKey) {
        JsonArray out = new JsonArray();
        for (JsonElement qe : owner.getAsJsonArray("questions")) {
            JsonObject q = qe.getAsJsonObject();
            JsonArray opts = new JsonArray();
            for (JsonElement oe : q.getAsJsonArray("options")) {
                opts.add(o("questionId", i(q, "questionId"), "optionCode", s(oe.getAsJsonObject(), "optionCode"),
                        "optionContent", s(oe.getAsJsonObject(), "optionContent"), "selected", false));
            }
            out.add(o(idKey, i(owner, idKey), "questionId", i(q, "questionId"), "questionType", i(q, "questionType"),
                    "questionContent", s(q, "questionContent"), "options", opts));
        }
        return out;
    }

    /** The submitted answers as questionId → option codes. */
    private static JsonObject answers(JsonElement body) {
        JsonObject out = new JsonObject();
        JsonElement a = body != null && body.isJsonObject() ? body.getAsJsonObject().get("answers") : null;
        if (a != null && a.isJsonPrimitive()) a = com.google.gson.JsonParser.parseString(a.getAsString());
        if (a == null || !a.isJsonArray()) throw new Fail("请提交答案");
        for (JsonElement e : a.getAsJsonArray()) {
            JsonObject x = e.getAsJsonObject();
            out.add(String.valueOf(i(x, "questionId")), x.has("options") ? x.get("options") : new JsonArray());
        }
        return out;
    }

    private static List<String> codes(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        Collections.sort(out);
        return out;
    }

    /** Grades against the stored answers: a question counts only on an exact match of the option set. */
    private static JsonObject grade(JsonArray qs, JsonElement body) {
        JsonObject given = answers(body);
        int score = 0, correct = 0;
        for (JsonElement qe : qs) {
            JsonObject q = qe.getAsJsonObject();
            if (new HashSet<>(codes(q.get("answer"))).equals(new HashSet<>(codes(given.get(String.valueOf(i(q, "questionId"))))))) {
                correct++;
                score += i(q, "score");
            }
        }
        return o("score", score, "correctNum", correct, "wrongNum", qs.size() - correct,
                "correctPercentage", qs.size() == 0 ? 0 : correct * 100 / qs.size());
    }

    // ---- sign-in, wallet, statistics ----

    private TreeSet<String> signDates(int uid) {
        TreeSet<String> d = new TreeSet<>();
        for (JsonObject x : st.where("signs", y -> i(y, "userId") == uid)) d.add(s(x, "signDate"));
        return d;
    }

    /** Days in a row ending today (or yesterday when today is not in the set). */
    private static int continuous(Set<String> dates) {
        LocalDate d = LocalDate.now();
        if (!dates.contains(d.toString())) d = d.minusDays(1);
        int n = 0;
        while (dates.contains(d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    private int sevenBonus() {
        return st.singles.has("sevenBonus") ? st.singles.get("sevenBonus").getAsInt() : 20;
    }

    private void wallet(int uid, int type, int eventId, String eventName, int amount) {
        st.insert("wallet", "walletChangeId", "userId", uid, "walletTypeId", type, "eventId", eventId,
                "eventName", eventName, "changeAmount", amount, "changeTime", System.currentTimeMillis());
    }

    private JsonObject studyRecord(int uid) {
        long totalMs = 0;
        Set<String> active = new HashSet<>(signDates(uid));
        for (Map.Entry<String, Long> e : st.studyLog.entrySet()) {
            if (!e.getKey().startsWith(uid + ":")) continue;
            totalMs += e.getValue();
            if (e.getValue() > 0) active.add(e.getKey().substring(e.getKey().indexOf(':') + 1));
        }
        JsonArray datas = new JsonArray();
        int recent = 0;
        for (int k = 6; k >= 0; k--) {
            String day = LocalDate.now().minusDays(k).toString();
            int min = (int) (st.studyLog.getOrDefault(uid + ":" + day, 0L) / 60000);
            recent += min;
            datas.add(o("studyDate", day, "studyDuration", min));
        }
        Set<Integer> courseIds = new HashSet<>();
        for (JsonObject x : st.where("studies", y -> i(y, "userId") == uid)) courseIds.add(i(x, "courseId"));
        int available = 0;
        for (JsonObject e : st.t("exercises")) {
            JsonObject ch = st.find("chapters", "chapterId", i(e, "chapterId"));
            if (ch != null && courseIds.contains(i(ch, "courseId"))) available++;
        }
        List<JsonObject> hist = histories(uid, -1);
        Set<Integer> done = new HashSet<>();
        int right = 0, asked = 0;
        for (JsonObject h : hist) {
            done.add(i(h, "exerciseId"));
            right += i(h, "correctNum");
            asked += i(h, "questionNum");
        }
        return o("totalTimeCount", (int) (totalMs / 60000), "totalExerciseCount", Math.max(1, Math.max(available, done.size())),
                "completeExerciseCount", done.size(), "totalCouseCount", courseIds.size(),
                "corretPercent", asked == 0 ? 0 : right * 100 / asked, "continueDaysCount", continuous(active),
                "recentSevenTimeCount", recent, "datas", datas);
    }

    // ---- dynamics (community) ----

    private List<JsonObject> dlikes(int commentId) {
        return st.where("dlikes", x -> i(x, "targetType") == 4 && i(x, "targetId") == commentId && i(x, "operationType") == 1);
    }

    private int dliked(Integer uid, int commentId) {
        return uid != null && dlikes(commentId).stream().anyMatch(x -> i(x, "userId") == uid) ? 1 : 0;
    }

    private static boolean sameLike(JsonObject x, int uid, StubServer.Req r) {
        return i(x, "userId") == uid && i(x, "targetId") == r.pi("targetId", 0)
                && i(x, "targetType") == r.pi("targetType", 0) && i(x, "operationType") == r.pi("operationType", 1);
    }

    // ---- generic helpers ----

    /** The user's row in a per-user relation table (studies, favs, follows, likes, notes...). */
    private JsonObject row(String table, int uid, String key, int id) {
        for (JsonObject x : st.t(table)) if (i(x, "userId") == uid && i(x, key) == id) return x;
        return null;
    }

    /** Adds or removes the user's row; true when it now exists. */
    private boolean toggle(String table, int uid, String key, int id) {
        JsonObject x = row(table, uid, key, id);
        if (x != null) {
            st.t(table).remove(x);
            return false;
        }
        st.insert(table, "id", "userId", uid, key, id, "time", now());
        return true;
    }

    private static List<JsonObject> sorted(List<JsonObject> rows, String key) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingInt(x -> i(x, key)));
        return out;
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<JsonObject> list(JsonObject one) {
        List<JsonObject> out = new ArrayList<>();
        out.add(one);
        return out;
    }

    /** Paging style P1 (page/size in the query; without them, everything). */
    private static JsonObject page1(StubServer.Req r, List<JsonObject> all) {
        return pageOf(all, r.pi("page", 0), r.pi("size", 0));
    }

    private static JsonObject pageOf(List<JsonObject> all, int page, int size) {
        if (page <= 0 || size <= 0) {
            page = 1;
            size = Math.max(all.size(), 1);
        }
        int total = all.size(), pages = (total + size - 1) / size;
        int from = Math.min(total, (page - 1) * size);
        return o("records", all.subList(from, Math.min(total, from + size)), "total", total, "size", size,
                "current", page, "pages", pages, "page", pages, "searchCount", true, "hitCount", false,
                "optimizeCountSql", true);
    }

    /** Paging style P2 (pageNum/pageSize in the body). */
    private static JsonObject page2(StubServer.Req r, List<JsonObject> all) {
        int num = Math.max(1, r.pi("pageNum", r.pi("page", 1))), size = r.pi("pageSize", r.pi("size", 10));
        if (size <= 0) size = 10;
        int total = all.size(), from = Math.min(total, (num - 1) * size);
        return o("pageNum", num, "pageSize", size, "total", total, "list", all.subList(from, Math.min(total, from + size)),
                "nextPage", total > num * size ? num + 1 : 0);
    }

    private String upload(StubServer.Req r) throws Exception {
        if (r.file == null || r.file.length == 0) throw new Fail("请选择要上传的图片");
        return st.saveUpload(r.fileName, r.file);
    }

    /** The data form LoadingJsonCallback wants: Base64 of the JSON text of a string. */
    private static String base64(String value) {
        return Base64.getEncoder().encodeToString(Store.GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String str(String v) {
        return v == null ? "" : v;
    }
}
