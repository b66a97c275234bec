// Backend stand-in: a small working replacement of the app's server (api.md contract), data from stubs/server/data.json.
package com.velmemex.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * 后台替身：按路径（不分大小写）分发 /api/ 请求，校验 TimeStamp/SignsValue，按 token 识别用户，
 * 列表来自数据文件，提交的内容保存在内存里并体现在之后的应答中；/files/ 下提供数据里提到的图片、讲义、视频等小文件。
 * 启动：StubServer.start(port)（0 为任意空闲端口），或 main(端口)。
 */
public class StubServer {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEUlEQVR4nGPwmvAIjhiI4wAAyFIbwcAdOK4AAAAASUVORK5CYII=";
    private static final String[] TYPE_NAMES = {"材料", "单选题", "多选题", "判断题", "不定项选择题", "简答题"};
    private static final String[] MONTHS = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
    /** 不带 token 也能调用的接口（带了却不认识的 token 仍答 20007） */
    private static final Set<String> OPEN = new HashSet<String>(Arrays.asList("account/login", "account/indexinfofortourists",
            "account/checkpassdate", "account/getteacherstatus", "account/getphoneidentifycode", "account/checkphoneidentifycode",
            "account/gettouristsschools", "account/getschooldetail", "account/touristssubscribe", "course/gettouristscategory",
            "course/gettouristscourselist", "course/gettouristscoursewarelist", "course/getcourseinfo", "course/getcourseevaluationlist",
            "course/searchpoint", "course/pointsearchresult", "course/getmorevideobypointid", "course/getmorelecturebypointid",
            "course/getindexiconandpracticeperday", "course/getappindexchapterlist", "course/getappindexlecturelist", "course/getappindexpracticelist",
            "system/getandroidversion", "system/getaboutus"));

    private HttpServer server;
    private JSONObject data;
    private String base;
    private long startTime;
    private int seq = 1000;
    private Random random = new Random();

    private Map<Integer, JSONObject> institutions, classes, courses, sections, questions, papers, lives, messages, schools, points;
    private Map<String, JSONObject> checkIns = new HashMap<String, JSONObject>();
    private Map<Integer, U> users = new LinkedHashMap<Integer, U>();
    private Map<String, U> tokens = new HashMap<String, U>();
    private Map<String, String> smsCodes = new HashMap<String, String>();
    private Map<Integer, int[]> questionStats = new HashMap<Integer, int[]>();
    private Map<Integer, int[]> views = new HashMap<Integer, int[]>();
    private Map<Integer, Map<Integer, Long>> livePresence = new HashMap<Integer, Map<Integer, Long>>();
    private Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    private List<JSONObject> history = new ArrayList<JSONObject>();
    private List<JSONObject> evaluations = new ArrayList<JSONObject>();
    private List<JSONObject> enrolments = new ArrayList<JSONObject>();
    private Map<String, Integer> calls = new HashMap<String, Integer>();
    private boolean mediaHeld;

    /** 一个用户：数据里的资料（会被修改）加上运行中记下的学习状态 */
    static class U {
        JSONObject p;
        int id, inst, classId, courseId;
        Set<String> signs = new TreeSet<String>();
        Map<Integer, int[]> progress = new HashMap<Integer, int[]>();      // 小节 -> {位置秒, 已完成}
        Map<Integer, Integer> lastSection = new HashMap<Integer, Integer>(); // 课程 -> 最近学习的小节
        Set<Integer> lectures = new HashSet<Integer>();
        Map<Integer, int[]> collect = new LinkedHashMap<Integer, int[]>();   // 题 -> {来源类型, 来源 id}
        Map<Integer, int[]> wrong = new LinkedHashMap<Integer, int[]>();
        Map<Integer, int[]> answered = new HashMap<Integer, int[]>();        // 题 -> {作答次数, 错误次数, 最近一次答对}
        Map<String, Map<Integer, Set<Integer>>> choices = new HashMap<String, Map<Integer, Set<Integer>>>();
        Map<String, int[]> paperState = new HashMap<String, int[]>();        // 卷 -> {完成次数, 进行中, 最后一题}
        Map<String, float[]> scores = new HashMap<String, float[]>();        // 卷 -> {得分, 满分}
        Set<Integer> readMessages = new HashSet<Integer>();
        Set<Integer> deletedMessages = new HashSet<Integer>();
        Set<Integer> confirmedMessages = new HashSet<Integer>();
        Set<String> checkIns = new HashSet<String>();
    }

    /** 请求体：键不分大小写 */
    static class Req {
        Map<String, Object> m = new HashMap<String, Object>();

        Req(JSONObject o) {
            if (o != null) {
                for (Map.Entry<String, Object> e : o.entrySet()) {
                    m.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue());
                }
            }
        }

        String s(String k) {
            Object v = m.get(k);
            return v == null ? "" : String.valueOf(v).trim();
        }

        int i(String k) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        boolean b(String k) {
            return "true".equalsIgnoreCase(s(k)) || "1".equals(s(k));
        }
    }

    // ------------------------------------------------------------------ start / stop

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.load(readData());
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final StubServer me = s;
        s.server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                me.handle(ex);
            }
        });
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        holdMedia(false);
        server.stop(0);
    }

    /** 运行中的数据（测试可在其中增改条目） */
    public JSONObject data() {
        return data;
    }

    /** 最近一次发给该手机号的短信验证码（短信网关的替身），没有时为 null */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** 游客提交的报名信息 */
    public synchronized List<JSONObject> enrolments() {
        return new ArrayList<JSONObject>(enrolments);
    }

    /** 进入了该直播（EnterVideoLive 之后尚未 ExitVideoLive）的用户 id */
    public synchronized Set<Integer> inLive(int liveId) {
        return new TreeSet<Integer>(presence(liveId).keySet());
    }

    /** 该用户在小节（或回放）上记录的 {观看位置秒, 已看完}，没有记录时为 null */
    public synchronized int[] videoProgress(int userId, int sectionId) {
        int[] p = users.get(userId).progress.get(sectionId);
        return p == null ? null : p.clone();
    }

    /** 为真时视频文件只送出前一半就停住（像网络卡住的下载），直到再以假调用 */
    public synchronized void holdMedia(boolean hold) {
        mediaHeld = hold;
        notifyAll();
    }

    /** 通过签名与登录检查的接口调用次数，接口名小写，如 "course/entervideo" */
    public synchronized int calls(String name) {
        Integer n = calls.get(name);
        return n == null ? 0 : n;
    }

    /** 该用户已掌握（SubmitLectureProgress）的讲义 */
    public synchronized boolean lectureRead(int userId, int sectionId) {
        return users.get(userId).lectures.contains(sectionId);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StubServer listening on 127.0.0.1:" + s.port());
    }

    private static String readData() throws IOException {
        return new String(Files.readAllBytes(new File(System.getProperty("stubserver.data", "stubs/server/data.json")).toPath()), UTF8);
    }

    private void load(String json) {
        data = JSON.parseObject(json);
        base = data.getString("MediaBase");
        startTime = System.currentTimeMillis();
        institutions = index("Institutions", "Id");
        classes = index("Classes", "ClassId");
        courses = index("Courses", "CourseId");
        questions = index("Questions", "QuestionId");
        papers = index("Papers", "PaperId");
        lives = index("Lives", "LiveId");
        messages = index("Messages", "MessageId");
        schools = index("Schools", "SchoolId");
        points = index("Points", "PointId");
        sections = new LinkedHashMap<Integer, JSONObject>();
        for (JSONObject c : courses.values()) {
            for (JSONObject ch : list(c, "Chapters")) {
                for (JSONObject s : list(ch, "Sections")) {
                    s.put("CourseId", c.getIntValue("CourseId"));
                    s.put("ChapterId", ch.getIntValue("ChapterId"));
                    sections.put(s.getIntValue("SectionId"), s);
                }
            }
        }
        for (JSONObject c : list(data, "CheckIns")) {
            checkIns.put(c.getString("Code"), c);
        }
        for (JSONObject p : list(data, "Users")) {
            U u = new U();
            u.p = p;
            u.id = p.getIntValue("UserId");
            u.inst = p.getIntValue("RecordInstitutionId");
            users.put(u.id, u);
        }
        for (JSONObject s : list(data, "Signs")) {
            users.get(s.getIntValue("UserId")).signs.add(day(s.getIntValue("DaysAgo")));
        }
        for (JSONObject c : list(data, "Collections")) {
            users.get(c.getIntValue("UserId")).collect.put(c.getIntValue("QuestionId"), new int[]{c.getIntValue("SrcType"), c.getIntValue("KeyId")});
        }
        for (JSONObject w : list(data, "Mistakes")) {
            users.get(w.getIntValue("UserId")).wrong.put(w.getIntValue("QuestionId"), new int[]{w.getIntValue("SrcType"), w.getIntValue("KeyId")});
        }
        for (JSONObject h : list(data, "History")) {
            addHistory(users.get(h.getIntValue("UserId")), h.getIntValue("CourseId"), h.getIntValue("Type"), h.getIntValue("Seconds"),
                    h.getIntValue("Answers"), h.getIntValue("Right"), day(h.getIntValue("DaysAgo")), "10:00");
        }
        for (JSONObject e : list(data, "Evaluations")) {
            evaluations.add(o("CourseId", e.getIntValue("CourseId"), "UserId", e.getIntValue("UserId"), "Stars", e.getIntValue("Stars"),
                    "Content", e.getString("Content"), "Date", day(e.getIntValue("DaysAgo"))));
        }
    }

    private Map<Integer, JSONObject> index(String name, String idKey) {
        Map<Integer, JSONObject> m = new LinkedHashMap<Integer, JSONObject>();
        for (JSONObject o : list(data, name)) {
            m.put(o.getIntValue(idKey), o);
        }
        return m;
    }

    // ------------------------------------------------------------------ HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            String path = ex.getRequestURI().getPath();
            String lower = path.toLowerCase(Locale.ROOT);
            byte[] body = readAll(ex.getRequestBody());
            int api = lower.indexOf("/api/");
            int files = lower.indexOf("/files/");
            if (api >= 0) {
                JSONObject r = api(lower.substring(api + 5), ex.getRequestHeaders().getFirst("TimeStamp"),
                        ex.getRequestHeaders().getFirst("SignsValue"), new String(body, UTF8));
                out = JSON.toJSONString(r).getBytes(UTF8);
            } else if (files >= 0) {
                String name = path.substring(files + 7);
                type = contentType(name);
                out = file(name);
                if (out == null) {
                    status = 404;
                    out = "not found".getBytes(UTF8);
                    type = "text/plain";
                }
            } else {
                status = 404;
                out = "not found".getBytes(UTF8);
                type = "text/plain";
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = JSON.toJSONString(fail(20000, "服务器错误：" + e)).getBytes(UTF8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        OutputStream os = ex.getResponseBody();
        int part = mediaHeld && status == 200 && type.startsWith("video/") ? out.length / 2 : out.length;
        os.write(out, 0, part);
        os.flush();
        while (part < out.length && mediaHeld) {
            try {
                wait();
            } catch (InterruptedException e) {
                break;
            }
        }
        os.write(out, part, out.length - part);
        os.close();
    }

    private JSONObject api(String name, String timeStamp, String sign, String body) {
        String segment = name.substring(name.lastIndexOf('/') + 1);
        if (timeStamp == null || sign == null || !sign.equalsIgnoreCase(sign(timeStamp, segment))) {
            return fail(20008, "签名错误");
        }
        body = body.trim();
        Req q = new Req(body.startsWith("{") ? JSON.parseObject(body) : null);
        String token = q.s("token");
        U u = tokens.get(token);
        if ((u == null && !token.isEmpty()) || (u == null && !OPEN.contains(name))) {
            return fail(20007, "登录已失效，请重新登录");
        }
        calls.put(name, calls(name) + 1);
        switch (name) {
            case "account/login": return login(q);
            case "account/getusertraininginstitution": return institutionList(u);
            case "account/submituserchoosedinstitution": return chooseInstitution(u, q);
            case "account/indexinfo": return indexInfo(u, q);
            case "account/indexinfofortourists": return indexInfoForTourists();
            case "account/getusersigndate": return signDates(u);
            case "account/usersign": return sign(u);
            case "account/getdailypractice": return dailyPractice(u, q);
            case "account/checkpassdate": return ok("机构服务已到期", o("Mark", 1));
            case "account/getteacherstatus": return teacherStatus(q);
            case "account/getphoneidentifycode": return sendCode(q);
            case "account/checkphoneidentifycode": return checkCode(q);
            case "account/updatepsw": return resetPassword(u, q);
            case "account/gettouristsschools": return nearSchools(q);
            case "account/getschooldetail": return schoolDetail(q);
            case "account/touristssubscribe": return subscribe(q);
            case "account/submituserclass": return selectCourse(u, q.i("classid"), 0);
            case "course/gettouristscategory": return categories(q);
            case "course/gettouristscourselist": return touristCourses(q);
            case "course/gettouristscoursewarelist": return wareList(null, q);
            case "course/getcoursewarelist": return wareList(u, q);
            case "course/getindexiconandpracticeperday": return learnMenu(u, q);
            case "course/getappindexchapterlist": return learnList(u, q, 1);
            case "course/getappindexlecturelist": return learnList(u, q, 2);
            case "course/getappindexpracticelist": return learnList(u, q, 3);
            case "course/getcourseinfo": return courseInfo(q);
            case "course/getcourseevaluationlist": return evaluationList(q);
            case "course/commitcourseevaluation": return commitEvaluation(u, q);
            case "course/getlecture": return lecture(u, q);
            case "course/submitlectureprogress": return lectureRead(u, q);
            case "course/entervideo": return enterVideo(u, q);
            case "course/exitvideo": return exitVideo(u, q);
            case "course/submituservideoprogress": return videoProgress(u, q);
            case "course/getexamarrangmentlist": return examCalendar(u, q);
            case "course/getcoursehaslivelist": return liveDays(u, q);
            case "course/getcoursebydate": return livesOfDay(u, q);
            case "course/getlivecourselist": return liveCourses(q, token);
            case "course/checkvideostate": return videoState(q);
            case "course/searchpoint": return searchPoint(q);
            case "course/pointsearchresult": return pointResult(q);
            case "course/getmorevideobypointid": return pointMore(q, true);
            case "course/getmorelecturebypointid": return pointMore(q, false);
            case "course/getmorequestionbypointid": return pointQuestions(u, q);
            case "course/searchquestion": return searchQuestion(u, q);
            case "course/collectedorremovecollectedquestion": return collect(u, q);
            case "course/removewrongquestion": return removeWrong(u, q);
            case "course/submitselectedcourse": return selectCourse(u, q.i("classid"), q.i("courseid"));
            case "course/getcheckininfo": return checkInInfo(u, q);
            case "course/submitcheckininfo": return checkIn(u, q);
            case "testpaper/gettestpaperlist": return paperList(u, q);
            case "testpaper/getpaperdetail": return paperDetail(u, q);
            case "testpaper/submitpaper": return submitPaper(u, q);
            case "user/getvideos": return liveList(u, q, false);
            case "user/getreplay": return liveList(u, q, true);
            case "user/entervideolive": return enterLive(u, q);
            case "user/exitvideolive": return exitLive(u, q);
            case "user/getusercollectandwronglist": return collectAndWrong(u, q);
            case "user/getlearncurves": return learnCurves(u, q);
            case "user/getrankingcontent": return ranking(u, q);
            case "setting/updateuserinfo": return updateUserInfo(u, q);
            case "setting/updatepassword": return changePassword(u, q);
            case "setting/insertfeedback": return feedback(u, q);
            case "system/getandroidversion": return version();
            case "system/getaboutus": return aboutUs();
            case "message/getmessagelist": return messageList(u, q);
            case "message/deletemessage": return deleteMessage(u, q);
            case "message/getmessagedetail": return messageDetail(u, q);
            case "message/submitstatus": return messageStatus(u, q);
            default: return fail(20010, "接口不存在：" + name);
        }
    }

    /** 与 HttpParamsUtil/KeyUtil 相同：MD5(按字符串排序后的 [密钥, TimeStamp, 路径末段小写] 连接) */
    private String sign(String timeStamp, String segment) {
        List<String> l = new ArrayList<String>(Arrays.asList(data.getString("SignKey"), timeStamp, segment.toLowerCase(Locale.ROOT)));
        Collections.sort(l);
        return md5(l.get(0) + l.get(1) + l.get(2));
    }

    // ------------------------------------------------------------------ Account

    private JSONObject login(Req q) {
        U u = byPhone(q.s("phone"));
        if (u == null) {
            return fail(20001, "该手机号未注册");
        }
        if (!u.p.getString("Password").equalsIgnoreCase(q.s("password"))) {
            return fail(20002, "密码错误");
        }
        String token = md5(u.id + ":" + System.nanoTime() + ":" + random.nextLong());
        tokens.put(token, u);
        List<Integer> insts = ints(u.p, "Institutions");
        if (u.inst == 0 && insts.size() == 1) {
            u.inst = insts.get(0);
        }
        JSONArray can = new JSONArray();
        for (int id : insts) {
            can.add(o("InstitutionId", id, "CanDownloadVideo", institutions.get(id).getBooleanValue("CanDownloadVideo")));
        }
        String birthday = u.p.getString("Birthday");
        int age = birthday.length() >= 4 ? Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4)) : 0;
        JSONObject info = o("UserId", u.id, "Token", token, "UserName", u.p.getString("UserName"), "Phone", u.p.getString("Phone"),
                "RealName", u.p.getString("RealName"), "Sex", u.p.getIntValue("Sex"), "Age", age, "Birthday", birthday,
                "PicUrl", url(u.p.getString("PicUrl")), "CardNo", u.p.getString("CardNo"), "EasemobName", "hx" + u.p.getString("Phone"),
                "EasemobPwd", md5("hx" + u.id).substring(0, 12), "HaeSignIn", u.signs.contains(day(0)),
                "TLiveSig", md5("sig:" + u.p.getString("Phone")), "RecordInstitutionId", u.inst, "CanDownLoadVideoList", can);
        if (u.inst != 0) {
            info.put("RecordInstitutionName", institutions.get(u.inst).getString("Name"));
        }
        return ok("登录成功", info);
    }

    private JSONObject institutionList(U u) {
        JSONArray a = new JSONArray();
        for (int id : ints(u.p, "Institutions")) {
            JSONObject in = institutions.get(id);
            Set<Integer> cs = new HashSet<Integer>();
            int students = 0;
            for (JSONObject c : classes.values()) {
                if (c.getIntValue("InstitutionId") == id) {
                    cs.addAll(ints(c, "Courses"));
                }
            }
            for (U x : users.values()) {
                if (ints(x.p, "Institutions").contains(id)) {
                    students++;
                }
            }
            a.add(o("TrainingInstitutionId", id, "Name", in.getString("Name"), "EnglishName", in.getString("EnglishName"),
                    "OriginalImg", url(in.getString("Img")), "CourseCountStr", cs.size() + "门课程", "StudyCountStr", students + "人在学",
                    "CanDownloadVideo", in.getBooleanValue("CanDownloadVideo")));
        }
        return ok("成功", a);
    }

    private JSONObject chooseInstitution(U u, Req q) {
        int id = q.i("institutionid");
        if (!ints(u.p, "Institutions").contains(id)) {
            return fail(10001, "您不是该机构的学员");
        }
        if (u.inst != id) {
            u.inst = id;
            u.classId = 0;
            u.courseId = 0;
        }
        return ok("已切换学校", null);
    }

    private int institutionOf(U u, int requested) {
        List<Integer> insts = ints(u.p, "Institutions");
        if (insts.contains(requested)) {
            return requested;
        }
        return u.inst != 0 ? u.inst : insts.get(0);
    }

    private List<JSONObject> userClasses(U u, int inst) {
        List<JSONObject> l = new ArrayList<JSONObject>();
        for (int id : ints(u.p, "Classes")) {
            JSONObject c = classes.get(id);
            if (inst == 0 || c.getIntValue("InstitutionId") == inst) {
                l.add(c);
            }
        }
        return l;
    }

    private JSONObject indexInfo(U u, Req q) {
        int inst = institutionOf(u, q.i("traininginstitutionid"));
        List<JSONObject> cls = userClasses(u, inst);
        int classId = q.i("classid");
        if (!containsId(cls, "ClassId", classId)) {
            classId = containsId(cls, "ClassId", u.classId) ? u.classId : (cls.isEmpty() ? 0 : cls.get(0).getIntValue("ClassId"));
        }
        u.classId = classId;
        JSONArray classList = new JSONArray();
        JSONArray courseCards = new JSONArray();
        for (JSONObject c : cls) {
            List<Integer> cids = ints(c, "Courses");
            int shown = cids.contains(u.courseId) ? u.courseId : cids.get(0);
            JSONArray cl = new JSONArray();
            for (int cid : cids) {
                cl.add(o("CourseId", cid, "CourseName", courses.get(cid).getString("CourseName"), "IsShow", c.getIntValue("ClassId") == classId && cid == shown));
                if (c.getIntValue("ClassId") == classId) {
                    courseCards.add(courseCard(u, courses.get(cid)));
                }
            }
            classList.add(o("ClassId", c.getIntValue("ClassId"), "ClassName", c.getString("ClassName"), "IsShow", c.getIntValue("ClassId") == classId, "CourseList", cl));
        }
        int[] t = totals(u, null);
        Set<String> days = new HashSet<String>();
        for (JSONObject h : history) {
            if (h.getIntValue("UserId") == u.id) {
                days.add(h.getString("Day"));
            }
        }
        int unread = 0;
        for (JSONObject m : visibleMessages(u, inst)) {
            unread += u.readMessages.contains(m.getIntValue("MessageId")) ? 0 : 1;
        }
        return ok("成功", o("NoReadMessageCount", unread, "AnswersCount", t[1], "PracticeDays", days.size(), "RightRate", percent(t[2], t[1]),
                "UserClassList", classList, "AppBannerList", banners(inst), "HistoryList", courseCards));
    }

    private JSONObject indexInfoForTourists() {
        JSONObject first = courses.values().iterator().next();
        JSONArray cards = new JSONArray();
        for (JSONObject c : courses.values()) {
            cards.add(courseCard(null, c));
        }
        JSONArray cl = new JSONArray();
        cl.add(o("CourseId", first.getIntValue("CourseId"), "CourseName", first.getString("CourseName"), "IsShow", true));
        JSONArray classList = new JSONArray();
        classList.add(o("ClassId", 0, "ClassName", "游客体验班", "IsShow", true, "CourseList", cl));
        return ok("成功", o("NoReadMessageCount", 0, "AnswersCount", 0, "PracticeDays", 0, "RightRate", "0%",
                "UserClassList", classList, "AppBannerList", banners(0), "HistoryList", cards));
    }

    private JSONArray banners(int inst) {
        JSONArray a = new JSONArray();
        List<JSONObject> all = list(data, "Banners");
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getIntValue("InstitutionId") == inst) {
                a.add(o("ImgUrl", url(all.get(i).getString("Img")), "OpenUrl", url("page/banner" + i + ".html")));
            }
        }
        return a;
    }

    private JSONObject courseCard(U u, JSONObject c) {
        int all = 0, learned = 0, total = 0, done = 0;
        for (JSONObject s : courseSections(c)) {
            if (hasVideo(s)) {
                all++;
                int sec = s.getIntValue("Seconds");
                int[] p = u == null ? null : u.progress.get(s.getIntValue("SectionId"));
                total += sec;
                if (p != null) {
                    learned += p[1];
                    done += p[1] == 1 ? sec : Math.min(p[0], sec);
                }
            }
        }
        return o("CourseId", c.getIntValue("CourseId"), "CourseName", c.getString("CourseName"), "TimeLimit", c.getString("TimeLimit"),
                "Path", url(c.getString("Img")), "TeacherName", c.getString("TeacherName"), "AllWaresCount", all, "LearnedWareCount", learned,
                "LearnPeopleCount", learners(c.getIntValue("CourseId")) + "人在学", "LearnTotalTime", total / 60, "HasLearnTime", done / 60);
    }

    private JSONObject signDates(U u) {
        String month = day(0).substring(0, 8);
        JSONArray a = new JSONArray();
        for (String d : u.signs) {
            if (d.startsWith(month)) {
                a.add(o("Day", Integer.parseInt(d.substring(8))));
            }
        }
        return ok("成功", o("SignTimeList", a));
    }

    private JSONObject sign(U u) {
        if (!u.signs.add(day(0))) {
            return fail(10001, "今天已经签到过了");
        }
        return ok("签到成功", null);
    }

    private JSONObject dailyPractice(U u, Req q) {
        List<JSONObject> l = new ArrayList<JSONObject>();
        for (JSONObject p : papers.values()) {
            if (p.getIntValue("Type") == 4 && p.getIntValue("CourseId") == q.i("courseid")) {
                l.add(p);
            }
        }
        Collections.sort(l, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return a.getIntValue("DaysAgo") - b.getIntValue("DaysAgo");
            }
        });
        JSONArray a = new JSONArray();
        for (JSONObject p : page(l, q.i("page"), q.i("pagesize"))) {
            String key = "4:" + p.getIntValue("PaperId");
            float[] sc = u.scores.get(key);
            a.add(o("ExamId", p.getIntValue("PaperId"), "RightRate", sc == null || sc[1] == 0 ? 0 : Math.round(sc[0] * 100 / sc[1]),
                    "DateAndPeople", day(p.getIntValue("DaysAgo")) + "  " + paperPeople(key) + "人已练习", "HasStart", state(u, key)[0] > 0));
        }
        return ok("成功", o("HasNextPage", hasNext(l, q.i("page"), q.i("pagesize")), "ExamList", a));
    }

    private JSONObject teacherStatus(Req q) {
        JSONObject l = lives.get(q.i("sectionid"));
        return ok("成功", o("TeacherOnlineSatus", l != null && liveStatus(l) == 1));
    }

    private JSONObject sendCode(Req q) {
        String phone = q.s("phone");
        if (!phone.matches("1\\d{10}")) {
            return fail(10001, "手机号格式不正确");
        }
        boolean registered = byPhone(phone) != null;
        if ("1".equals(q.s("mark")) && registered) {
            return fail(10001, "该手机号已存在");
        }
        if (!"1".equals(q.s("mark")) && !registered) {
            return fail(20004, "该手机号未注册");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        System.out.println("StubServer SMS to " + phone + ": 验证码 " + code);
        return ok("验证码已发送", null);
    }

    private JSONObject checkCode(Req q) {
        String phone = q.s("phone");
        String code = q.s("code").isEmpty() ? (q.s("identifycode").isEmpty() ? q.s("codecontent") : q.s("identifycode")) : q.s("code");
        U u = byPhone(phone);
        if (u == null) {
            return fail(20004, "该手机号未注册");
        }
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            return fail(20003, "验证码错误");
        }
        smsCodes.remove(phone);
        String token = md5("reset:" + u.id + ":" + System.nanoTime());
        tokens.put(token, u);
        return ok("验证成功", token);
    }

    private JSONObject resetPassword(U u, Req q) {
        if (q.s("password").isEmpty()) {
            return fail(10001, "密码不能为空");
        }
        u.p.put("Password", q.s("password"));
        return o("ResultCode", 10000, "Msg", true, "Message", "密码修改成功"); // UpdatePwdActivity 以 10000（无数据）为修改成功
    }

    private JSONObject nearSchools(Req q) {
        final boolean located = !q.s("latitude").isEmpty() && !q.s("longitude").isEmpty();
        final double lat = located ? Double.parseDouble(q.s("latitude")) : 0, lng = located ? Double.parseDouble(q.s("longitude")) : 0;
        List<JSONObject> l = new ArrayList<JSONObject>(schools.values());
        if (located) {
            Collections.sort(l, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return Double.compare(distance(lat, lng, a), distance(lat, lng, b));
                }
            });
        }
        JSONArray a = new JSONArray();
        for (JSONObject s : page(l, q.i("pagenum"), q.i("pagesize"))) {
            JSONArray ind = new JSONArray();
            for (Object n : s.getJSONArray("Industries")) {
                ind.add(o("IndustryName", n));
            }
            double d = located ? distance(lat, lng, s) : -1;
            a.add(o("SchoolId", s.getIntValue("SchoolId"), "SchoolName", s.getString("SchoolName"),
                    "Distance", d < 0 ? "" : d < 1000 ? Math.round(d) + "m" : String.format(Locale.ROOT, "%.1fkm", d / 1000),
                    "StudentNum", s.getIntValue("Students"), "SchoolImgUrl", url(s.getString("Img")), "IsCommend", s.getBooleanValue("Commend"),
                    "IndustryList", ind));
        }
        return ok("成功", o("HasNextPage", hasNext(l, q.i("pagenum"), q.i("pagesize")), "SchoolList", a));
    }

    private JSONObject schoolDetail(Req q) {
        JSONObject s = schools.get(q.i("schoolid"));
        if (s == null) {
            return fail(10001, "学校不存在");
        }
        JSONArray subjects = new JSONArray();
        for (Object n : s.getJSONArray("Subjects")) {
            subjects.add(o("SubjectName", n));
        }
        return ok("成功", o("SchoolName", s.getString("SchoolName"), "SchoolImgUrl", url(s.getString("Img")), "SchoolLogoUrl", url(s.getString("Logo")),
                "SchoolAddress", s.getString("Address"), "CountInfo", s.getString("CountInfo"), "RecommendSubjectList", subjects,
                "SchoolIntroduction", s.getString("Introduction")));
    }

    private JSONObject subscribe(Req q) {
        if (q.s("name").isEmpty()) {
            return fail(10001, "请填写姓名");
        }
        if (!q.s("phonenum").matches("1\\d{10}")) {
            return fail(10001, "请填写正确的手机号");
        }
        if (schools.get(q.i("schoolid")) == null) {
            return fail(10001, "学校不存在");
        }
        enrolments.add(o("Name", q.s("name"), "Phone", q.s("phonenum"), "Content", q.s("content"), "SchoolId", q.i("schoolid"), "Time", now()));
        return ok("报名成功，我们会尽快与您联系", null);
    }

    // ------------------------------------------------------------------ Course: tourists, menu, lists

    private JSONObject categories(Req q) {
        List<JSONObject> l = list(data, "Categories");
        JSONArray a = new JSONArray();
        for (JSONObject c : page(l, q.i("pagenum"), q.i("pagesize"))) {
            a.add(o("CategoryId", c.getIntValue("CategoryId"), "CategoryName", c.getString("CategoryName"),
                    "SelectImgUrl", url(c.getString("SelectImg")), "NormalImgUrl", url(c.getString("Img"))));
        }
        return ok("成功", o("HasNextPage", hasNext(l, q.i("pagenum"), q.i("pagesize")), "CategoryList", a));
    }

    private JSONObject touristCourses(Req q) {
        Set<Integer> cats = new HashSet<Integer>();
        for (String s : q.s("categoryids").split("\\D+")) {
            if (!s.isEmpty()) {
                cats.add(Integer.parseInt(s));
            }
        }
        List<JSONObject> l = new ArrayList<JSONObject>();
        for (JSONObject c : courses.values()) {
            if (cats.isEmpty() || cats.contains(c.getIntValue("CategoryId"))) {
                l.add(c);
            }
        }
        JSONArray a = new JSONArray();
        for (JSONObject c : page(l, q.i("pagenum"), q.i("pagesize"))) {
            JSONObject card = courseCard(null, c);
            String[] limit = c.getString("TimeLimit").split("至");
            a.add(o("CourseId", c.getIntValue("CourseId"), "CourseName", c.getString("CourseName"), "ImgUrl", card.getString("Path"),
                    "ImgUrlForShow", card.getString("Path"), "TeacherName", c.getString("TeacherName"), "TimeLimit", c.getString("TimeLimit"),
                    "BeginTime", limit[0], "FinishTime", limit.length > 1 ? limit[1] : "", "AllWaresCount", card.getIntValue("AllWaresCount"),
                    "LearnedWareCount", 0, "LearnCount", 0, "LearnPeopleCount", card.getString("LearnPeopleCount"), "TotalNum", card.getIntValue("AllWaresCount")));
        }
        return ok("成功", o("HasNextPage", hasNext(l, q.i("pagenum"), q.i("pagesize")), "TouristsCourseList", a));
    }

    private JSONObject learnMenu(U u, Req q) {
        JSONArray icons = new JSONArray();
        for (JSONObject i : list(data, "Icons")) {
            icons.add(o("IconType", i.getIntValue("IconType"), "IconName", i.getString("IconName"), "IconUrl", url(i.getString("Img"))));
        }
        JSONObject today = o("PerDayId", 0, "PeopleCount", "0人已练习", "Date", day(0), "IsPractice", false);
        for (JSONObject p : papers.values()) {
            if (p.getIntValue("Type") == 4 && p.getIntValue("CourseId") == q.i("courseid") && p.getIntValue("DaysAgo") == 0) {
                String key = "4:" + p.getIntValue("PaperId");
                today = o("PerDayId", p.getIntValue("PaperId"), "PeopleCount", paperPeople(key) + "人已练习", "Date", day(0), "IsPractice", state(u, key)[0] > 0);
            }
        }
        return ok("成功", o("IconList", icons, "DayPractice", today));
    }

    /** kind 1 视频，2 讲义，3 练习；LearnedHour 为 "已学/总数单位"（App 取斜杠后的数字判断能否进入） */
    private JSONObject learnList(U u, Req q, int kind) {
        u = u == null ? new U() : u; // 游客：没有学习记录
        JSONObject c = courses.get(q.i("courseid"));
        if (c == null) {
            return fail(10001, "课程不存在");
        }
        String unit = kind == 1 ? "课时" : kind == 2 ? "讲" : "题";
        JSONArray chapters = new JSONArray();
        int allDone = 0, allTotal = 0, progressSum = 0, count = 0;
        for (JSONObject ch : list(c, "Chapters")) {
            JSONArray secs = new JSONArray();
            int done = 0, total = 0, chSum = 0;
            for (JSONObject s : list(ch, "Sections")) {
                int sid = s.getIntValue("SectionId");
                int[] dt = sectionCount(u, s, kind);
                int pr = dt[1] == 0 ? 0 : kind == 1 && dt[0] == 0 ? videoPercent(u, s) : dt[0] * 100 / dt[1];
                done += dt[0];
                total += dt[1];
                chSum += pr;
                secs.add(o("SectionId", sid, "SectionName", s.getString("SectionName"), "LearnProgress", pr,
                        "LearnedHour", dt[0] + "/" + dt[1] + unit, "PeopleCount", sectionPeople(s, kind) + "人学过"));
            }
            int chPr = secs.isEmpty() ? 0 : chSum / secs.size();
            chapters.add(o("ChapterId", ch.getIntValue("ChapterId"), "ChapterName", ch.getString("ChapterName"), "LearnProgress", chPr,
                    "LearnedHour", done + "/" + total + unit, "PeopleCount", learners(c.getIntValue("CourseId")) + "人在学", "SectionList", secs));
            allDone += done;
            allTotal += total;
            progressSum += chPr;
            count++;
        }
        return ok("成功", o("LearnProgress", count == 0 ? 0 : progressSum / count, "CourseName", c.getString("CourseName"),
                "AlreadyLearned", "已学" + allDone + unit, "TotalLearnHour", "共" + allTotal + unit, "ChapterList", chapters));
    }

    private int[] sectionCount(U u, JSONObject s, int kind) {
        int sid = s.getIntValue("SectionId");
        if (kind == 1) {
            int[] p = u.progress.get(sid);
            return new int[]{p != null && p[1] == 1 ? 1 : 0, hasVideo(s) ? 1 : 0};
        }
        if (kind == 2) {
            return new int[]{u.lectures.contains(sid) ? 1 : 0, s.getString("Lecture").isEmpty() ? 0 : 1};
        }
        int done = 0;
        List<JSONObject> qs = sectionQuestions(sid);
        for (JSONObject x : qs) {
            done += u.answered.containsKey(x.getIntValue("QuestionId")) ? 1 : 0;
        }
        return new int[]{done, qs.size()};
    }

    private int sectionPeople(JSONObject s, int kind) {
        int n = 0, sid = s.getIntValue("SectionId");
        for (U x : users.values()) {
            if (kind == 1 ? x.progress.containsKey(sid) : kind == 2 ? x.lectures.contains(sid) : sectionCount(x, s, 3)[0] > 0) {
                n++;
            }
        }
        return n;
    }

    private int videoPercent(U u, JSONObject s) {
        int[] p = u == null ? null : u.progress.get(s.getIntValue("SectionId"));
        int sec = s.getIntValue("Seconds");
        return p == null || sec == 0 ? 0 : p[1] == 1 ? 100 : Math.min(99, p[0] * 100 / sec);
    }

    // ------------------------------------------------------------------ Course: videos, handouts, evaluations

    private JSONObject wareList(U u, Req q) {
        JSONObject c = courses.get(q.i("courseid"));
        if (c == null) {
            return fail(10001, "课程不存在");
        }
        // 打开的小节（SectionId）或回放，否则最近学习的小节
        Integer last = u == null ? null : courseOfVideo(q.i("sectionid")) == c.getIntValue("CourseId") ? (Integer) q.i("sectionid") : u.lastSection.get(c.getIntValue("CourseId"));
        int lastId = last == null ? 0 : last;
        JSONArray wares = new JSONArray();
        for (JSONObject ch : list(c, "Chapters")) {
            JSONArray secs = new JSONArray();
            boolean hasLast = false;
            for (JSONObject s : list(ch, "Sections")) {
                secs.add(sectionModel(u, s.getIntValue("SectionId"), s.getString("SectionName"), s.getString("Video"), s.getString("HighVideo"),
                        u != null || s.getBooleanValue("Audition"), s.getString("Lecture").isEmpty() ? "" : url("handout/" + s.getIntValue("SectionId") + ".html"), lastId));
                hasLast |= s.getIntValue("SectionId") == lastId;
            }
            wares.add(o("WareId", ch.getIntValue("ChapterId"), "WareName", ch.getString("ChapterName"), "HasLastStudy", hasLast, "CourseSectionList", secs));
        }
        if (u != null) {
            JSONArray replays = new JSONArray();
            boolean hasLast = false;
            for (JSONObject l : lives.values()) {
                if (l.getIntValue("CourseId") == c.getIntValue("CourseId") && liveStatus(l) == 2 && !l.getString("Replay").isEmpty()) {
                    replays.add(sectionModel(u, l.getIntValue("LiveId"), l.getString("Name"), l.getString("Replay"), l.getString("HighReplay"), true, "", lastId));
                    hasLast |= l.getIntValue("LiveId") == lastId;
                }
            }
            if (!replays.isEmpty()) {
                wares.add(o("WareId", 0, "WareName", "直播回放", "HasLastStudy", hasLast, "CourseSectionList", replays));
            }
        }
        return ok("成功", o("TeacherName", c.getString("TeacherName"), "CourseImgUrl", url(c.getString("Img")), "HasLastStudy", lastId != 0, "WareList", wares));
    }

    /** video 标清，high 高清（可无） */
    private JSONObject sectionModel(U u, int sid, String name, String video, String high, boolean playable, String page, int lastId) {
        int[] p = u == null ? null : u.progress.get(sid);
        String path = playable && !video.isEmpty() ? url(video) : "";
        return o("SectionId", sid, "SectionName", name, "IsFinish", p != null && p[1] == 1, "HasVideo", !path.isEmpty(),
                "IsLastStudy", sid == lastId, "LastStudyTime", p == null ? 0 : p[0], "SDPath", path, "HighPath", path.isEmpty() ? "" : url(high),
                "MP4Path", u != null && path.endsWith(".mp4") ? path : "", "PdfUrl", page, "PdfH5Url", page,
                "ShareLinkUrl", url("share/section.html?SectionId=" + sid));
    }

    private JSONObject courseInfo(Req q) {
        JSONObject c = courses.get(q.i("courseid"));
        if (c == null) {
            return fail(10001, "课程不存在");
        }
        int teacherCourses = 0;
        Set<Integer> students = new HashSet<Integer>();
        for (JSONObject x : courses.values()) {
            if (x.getString("TeacherName").equals(c.getString("TeacherName"))) {
                teacherCourses++;
            }
        }
        for (U x : users.values()) {
            for (JSONObject cl : userClasses(x, 0)) {
                if (ints(cl, "Courses").contains(c.getIntValue("CourseId"))) {
                    students.add(x.id);
                }
            }
        }
        return ok("成功", o("CourseId", c.getIntValue("CourseId"), "CourseName", c.getString("CourseName"), "PeopleCount", students.size() + "人在学",
                "TeacherHeadUrl", url(c.getString("TeacherImg")), "TeacherName", c.getString("TeacherName"),
                "StudentAndCourseCount", "学员" + students.size() + "人  课程" + teacherCourses + "门", "TeacherDesc", c.getString("TeacherDesc"),
                "CourseDesc", c.getString("CourseDesc")));
    }

    private JSONObject evaluationList(Req q) {
        List<JSONObject> l = new ArrayList<JSONObject>();
        int stars = 0;
        for (JSONObject e : evaluations) {
            if (e.getIntValue("CourseId") == q.i("courseid")) {
                l.add(e);
                stars += e.getIntValue("Stars");
            }
        }
        JSONArray a = new JSONArray();
        for (JSONObject e : page(l, q.i("pagenum"), q.i("pagesize"))) {
            U x = users.get(e.getIntValue("UserId"));
            JSONObject card = courseCard(x, courses.get(e.getIntValue("CourseId")));
            a.add(o("Content", e.getString("Content"), "HeadImgUrl", url(x.p.getString("PicUrl")), "UserName", x.p.getString("UserName"),
                    "LearnProgress", card.getIntValue("LearnedWareCount") * 100 / Math.max(1, card.getIntValue("AllWaresCount")) + "%",
                    "AssessTime", e.getString("Date")));
        }
        return ok("成功", o("HasNextPage", hasNext(l, q.i("pagenum"), q.i("pagesize")), "AllEvaluation", l.isEmpty() ? 0 : Math.round((float) stars / l.size()),
                "EvaluationCount", l.size() + "人评价", "CourseEvaluationList", a));
    }

    private JSONObject commitEvaluation(U u, Req q) {
        if (courses.get(q.i("courseid")) == null) {
            return fail(10001, "课程不存在");
        }
        if (q.s("content").isEmpty()) {
            return fail(10001, "评价内容不能为空");
        }
        evaluations.add(0, o("CourseId", q.i("courseid"), "UserId", u.id, "Stars", Math.max(0, Math.min(5, q.i("stars"))),
                "Content", q.s("content"), "Date", day(0)));
        return ok("评价成功", "");
    }

    private JSONObject lecture(U u, Req q) {
        JSONObject s = sections.get(q.i("sectionid"));
        if (s == null) {
            return fail(10001, "讲义不存在");
        }
        int sid = s.getIntValue("SectionId");
        String page = s.getString("Lecture").isEmpty() ? "" : url("handout/" + sid + ".html");
        return ok("成功", o("LectureUrl", page, "LectureH5Url", page, "LectureId", sid, "HasLearned", u.lectures.contains(sid),
                "HasPractice", !sectionQuestions(sid).isEmpty()));
    }

    private JSONObject lectureRead(U u, Req q) {
        JSONObject s = sections.get(q.i("lectureid"));
        if (s == null || s.getString("Lecture").isEmpty()) {
            return fail(10001, "讲义不存在");
        }
        u.lectures.add(s.getIntValue("SectionId"));
        u.lastSection.put(s.getIntValue("CourseId"), s.getIntValue("SectionId"));
        return ok("已掌握", o("Status", "1"));
    }

    /** 小节或直播回放（SectionId = LiveId）所属课程，0 为不存在 */
    private int courseOfVideo(int sid) {
        JSONObject s = sections.get(sid);
        if (s != null) {
            return s.getIntValue("CourseId");
        }
        JSONObject l = lives.get(sid);
        return l == null ? 0 : l.getIntValue("CourseId");
    }

    private JSONObject enterVideo(U u, Req q) {
        int sid = q.i("coursesectionid");
        int course = courseOfVideo(sid);
        if (course == 0) {
            return fail(10001, "视频不存在");
        }
        int[] p = u.progress.get(sid);
        int key = ++seq;
        views.put(key, new int[]{u.id, sid, p == null ? 0 : p[0]});
        u.lastSection.put(course, sid);
        return ok("成功", key);
    }

    private JSONObject exitVideo(U u, Req q) {
        int[] v = views.get(q.i("keyid"));
        if (v == null || v[0] != u.id) {
            return fail(10001, "观看记录不存在");
        }
        recordVideo(u, v[1], q.i("recordtime"), q.b("finished") || q.b("isfinished"), v);
        return ok("成功", null);
    }

    private JSONObject videoProgress(U u, Req q) {
        int sid = q.i("wareid");
        if (courseOfVideo(sid) == 0) {
            return fail(10001, "视频不存在");
        }
        int[] p = u.progress.get(sid);
        recordVideo(u, sid, q.i("progress"), q.b("isfinish"), new int[]{u.id, sid, p == null ? 0 : p[0]});
        return ok("成功", "");
    }

    private void recordVideo(U u, int sid, int position, boolean finished, int[] view) {
        int[] p = u.progress.get(sid);
        if (p == null) {
            p = new int[2];
            u.progress.put(sid, p);
        }
        JSONObject s = sections.get(sid);
        p[0] = Math.max(0, position);
        if (finished || (s != null && s.getIntValue("Seconds") > 0 && position >= s.getIntValue("Seconds"))) {
            p[1] = 1;
        }
        if (position > view[2]) {
            addHistory(u, courseOfVideo(sid), s == null ? 5 : 0, position - view[2], 0, 0, day(0), time());
        }
        view[2] = position;
    }

    // ------------------------------------------------------------------ Course: calendar, lives

    private JSONObject examCalendar(U u, Req q) {
        int inst = institutionOf(u, q.i("traininginstitutionid"));
        List<JSONObject> l = new ArrayList<JSONObject>();
        for (JSONObject e : list(data, "Exams")) {
            if (e.getIntValue("InstitutionId") == inst) {
                l.add(e);
            }
        }
        Collections.sort(l, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return a.getIntValue("Year") != b.getIntValue("Year") ? a.getIntValue("Year") - b.getIntValue("Year")
                        : a.getString("Date").compareTo(b.getString("Date"));
            }
        });
        Set<Integer> mine = new HashSet<Integer>(ints(u.p, "Classes"));
        // 今年和明年（Year：距今年的年数），没有考试的年份月份列表为空
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        Map<Integer, Map<Integer, JSONArray>> years = new TreeMap<Integer, Map<Integer, JSONArray>>();
        years.put(thisYear, new TreeMap<Integer, JSONArray>());
        years.put(thisYear + 1, new TreeMap<Integer, JSONArray>());
        for (JSONObject e : l) {
            String[] d = e.getString("Date").split("-");
            int y = thisYear + e.getIntValue("Year"), m = Integer.parseInt(d[0]);
            if (!years.containsKey(y)) {
                continue;
            }
            if (!years.get(y).containsKey(m)) {
                years.get(y).put(m, new JSONArray());
            }
            boolean isMy = false;
            for (int c : ints(e, "Classes")) {
                isMy |= mine.contains(c);
            }
            years.get(y).get(m).add(o("IsMy", isMy, "Date", d[1], "TestName", e.getString("TestName"),
                    "MonthDay", d[0] + "月" + d[1] + "日 " + e.getString("Time"), "MonthForEnglish", MONTHS[m - 1]));
        }
        JSONArray ya = new JSONArray();
        for (Map.Entry<Integer, Map<Integer, JSONArray>> y : years.entrySet()) {
            JSONArray ma = new JSONArray();
            for (Map.Entry<Integer, JSONArray> m : y.getValue().entrySet()) {
                ma.add(o("Month", m.getKey() + "月", "TestList", m.getValue()));
            }
            ya.add(o("Year", y.getKey(), "MonthList", ma));
        }
        return ok("成功", o("YearList", ya));
    }

    private int liveStatus(JSONObject l) {
        long start = liveStart(l), now = System.currentTimeMillis();
        if (l.getBooleanValue("Closed")) {
            return 3;
        }
        return now < start ? 0 : now < start + l.getIntValue("Minutes") * 60000L ? 1 : 2;
    }

    private long liveStart(JSONObject l) {
        return startTime + l.getLongValue("StartSec") * 1000L;
    }

    private List<JSONObject> userLives(U u, int inst, int classId) {
        List<JSONObject> l = new ArrayList<JSONObject>();
        for (JSONObject c : userClasses(u, inst)) {
            for (JSONObject x : lives.values()) {
                if (x.getIntValue("ClassId") == c.getIntValue("ClassId") && (classId == 0 || classId == x.getIntValue("ClassId"))) {
                    l.add(x);
                }
            }
        }
        Collections.sort(l, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(liveStart(a), liveStart(b));
            }
        });
        return l;
    }

    private JSONObject liveDays(U u, Req q) {
        String month = q.i("year") + "-" + q.i("month") + "-";
        Set<Integer> days = new TreeSet<Integer>();
        for (JSONObject l : userLives(u, q.i("traininginstitutionid"), 0)) {
            String d = fmt("yyyy-M-d", liveStart(l));
            if (d.startsWith(month)) {
                days.add(Integer.parseInt(d.substring(month.length())));
            }
        }
        JSONArray a = new JSONArray();
        for (int d : days) {
            a.add(o("Date", d));
        }
        return ok("成功", o("DateList", a));
    }

    private JSONObject livesOfDay(U u, Req q) {
        String[] d = (q.s("date") + "--").split("-");
        String date = parseInt(d[0]) + "-" + parseInt(d[1]) + "-" + parseInt(d[2]);
        JSONArray a = new JSONArray();
        for (JSONObject l : userLives(u, q.i("traininginstitutionid"), 0)) {
            if (fmt("yyyy-M-d", liveStart(l)).equals(date)) {
                a.add(o("Name", l.getString("Name"), "Place", l.getString("Place"), "StartTime", fmt("HH:mm", liveStart(l))));
            }
        }
        return ok("成功", o("CourseList", a));
    }

    private JSONObject liveModel(JSONObject l, boolean replay) {
        JSONObject c = courses.get(l.getIntValue("CourseId"));
        Map<Integer, Long> present = presence(l.getIntValue("LiveId"));
        JSONArray students = new JSONArray();
        for (int id : present.keySet()) {
            students.add(o("UserHeadUrl", url(users.get(id).p.getString("PicUrl"))));
        }
        return o("LiveId", l.getIntValue("LiveId"), "PublicClass", l.getBooleanValue("Public"), "ImgUrl", url(c.getString("Img")),
                "CourseId", l.getIntValue("CourseId"), "SectionTopMessage", l.getString("Top"), "TeacherImg", url(c.getString("TeacherImg")),
                "TeacherName", c.getString("TeacherName"), "TeacherType", l.getIntValue("TeacherType"), "Time", fmt("MM-dd HH:mm", liveStart(l)), "VideoName", l.getString("Name"),
                "Path", replay ? url(l.getString("Replay")) : l.getString("Path"), "PeopleCount", present.size() + "人在线",
                "LiveStatus", liveStatus(l), "ShareLinkUrl", url("share/live/" + l.getIntValue("LiveId") + ".html"), "StudentsList", students);
    }

    private JSONObject liveList(U u, Req q, boolean replay) {
        List<JSONObject> l = new ArrayList<JSONObject>();
        for (JSONObject x : userLives(u, 0, q.i("classid"))) {
            int st = liveStatus(x);
            if (replay ? st == 2 && !x.getString("Replay").isEmpty() : st <= 1) {
                l.add(x);
            }
        }
        if (replay) {
            Collections.reverse(l);
        }
        JSONArray a = new JSONArray();
        for (JSONObject x : page(l, q.i("pagenum"), q.i("pagesize"))) {
            a.add(liveModel(x, replay));
        }
        return ok("成功", o("HasNextPage", hasNext(l, q.i("pagenum"), q.i("pagesize")), "VideoList", a));
    }

    private Map<Integer, Long> presence(int liveId) {
        if (!livePresence.containsKey(liveId)) {
            livePresence.put(liveId, new LinkedHashMap<Integer, Long>());
        }
        return livePresence.get(liveId);
    }

    private JSONObject videoState(Req q) {
        JSONObject l = lives.get(q.i("sectionid"));
        if (l == null) {
            return fail(10001, "直播不存在");
        }
        JSONObject c = courses.get(l.getIntValue("CourseId"));
        return ok("成功", o("LiveStatus", liveStatus(l), "Content", l.getString("Top"), "LiveName", l.getString("Name"), "LiveId", l.getIntValue("LiveId"),
                "LiveTime", fmt("yyyy-MM-dd HH:mm", liveStart(l)), "CourseId", l.getIntValue("CourseId"), "TeacherName", c.getString("TeacherName"),
                "TeacherImg", url(c.getString("TeacherImg")), "TeacherType", l.getIntValue("TeacherType"), "ShareLinkUrl", url("share/live/" + l.getIntValue("LiveId") + ".html")));
    }

    private JSONObject enterLive(U u, Req q) {
        JSONObject l = lives.get(q.i("videoid"));
        if (l == null) {
            return fail(10001, "直播不存在");
        }
        if (liveStatus(l) != 1) {
            return fail(10001, "直播未在进行中");
        }
        presence(l.getIntValue("LiveId")).put(u.id, System.currentTimeMillis());
        return ok("成功", "");
    }

    private JSONObject exitLive(U u, Req q) {
        JSONObject l = lives.get(q.i("videoid"));
        if (l == null) {
            return fail(10001, "直播不存在");
        }
        Map<Integer, Long> present = presence(l.getIntValue("LiveId"));
        Long since = present.get(u.id);
        if (since != null && q.i("type") != 1) {
            present.remove(u.id);
            addHistory(u, l.getIntValue("CourseId"), 5, (int) ((System.currentTimeMillis() - since) / 1000), 0, 0, day(0), time());
        }
        return ok("成功", null);
    }

    private JSONObject liveCourses(Req q, String token) {
        JSONObject l = lives.get(q.i("liveid"));
        if (l == null) {
            return fail(10001, "直播不存在");
        }
        List<Integer> ids = new ArrayList<Integer>(ints(classes.get(l.getIntValue("ClassId")), "Courses"));
        ids.remove((Integer) l.getIntValue("CourseId"));
        ids.add(0, l.getIntValue("CourseId"));
        List<JSONObject> cl = new ArrayList<JSONObject>();
        for (int id : ids) {
            cl.add(courses.get(id));
        }
        JSONArray a = new JSONArray();
        for (JSONObject c : page(cl, q.i("pagenum"), q.i("pagesize"))) {
            int n = learners(c.getIntValue("CourseId"));
            a.add(o("CourseId", c.getIntValue("CourseId"), "CourseName", c.getString("CourseName"), "TimeLimit", c.getString("TimeLimit"),
                    "TeacherName", c.getString("TeacherName"), "ImgUrl", url(c.getString("Img")), "IsHotCourse", n >= 2, "PeopleCount", n));
        }
        return ok("成功", o("HasNextPage", hasNext(cl, q.i("pagenum"), q.i("pagesize")), "Token", token, "LiveCourseList", a));
    }

    // ------------------------------------------------------------------ Course: knowledge points, search, collections

    private JSONObject searchPoint(Req q) {
        String text = q.s("pointstr").replace(" ", "");
        List<JSONObject> l = new ArrayList<JSONObject>();
        for (JSONObject p : points.values()) {
            if ((q.i("courseid") == 0 || p.getIntValue("CourseId") == q.i("courseid")) && p.getString("PointName").contains(text)) {
                l.add(p);
            }
        }
        JSONArray a = new JSONArray();
        for (JSONObject p : page(l, q.i("pagenum"), q.i("pagesize"))) {
            a.add(o("PointId", p.getIntValue("PointId"), "PointName", p.getString("PointName")));
        }
        return ok("成功", o("PointCount", "共找到" + l.size() + "个知识点", "HasNextPage", hasNext(l, q.i("pagenum"), q.i("pagesize")), "PointList", a));
    }

    private List<JSONObject> pointSections(int pointId, boolean video) {
        List<JSONObject> l = new ArrayList<JSONObject>();
        for (JSONObject s : sections.values()) {
            if (ints(s, "Points").contains(pointId) && (video ? hasVideo(s) : !s.getString("Lecture").isEmpty())) {
                l.add(s);
            }
        }
        return l;
    }

    private JSONObject pointSectionModel(JSONObject s, boolean video) {
        JSONObject c = courses.get(s.getIntValue("CourseId"));
        int sid = s.getIntValue("SectionId");
        return video ? o("SectionId", sid, "CourseImgPath", url(c.getString("Img")), "VideoName", s.getString("SectionName"), "TeacherName", c.getString("TeacherName"))
                : o("SectionId", sid, "LectureTitle", s.getString("SectionName"), "HasPractice", !sectionQuestions(sid).isEmpty());
    }

    private JSONObject pointResult(Req q) {
        int pid = q.i("pointid");
        JSONArray videos = new JSONArray(), handouts = new JSONArray();
        for (JSONObject s : page(pointSections(pid, true), 1, 3)) {
            videos.add(pointSectionModel(s, true));
        }
        for (JSONObject s : page(pointSections(pid, false), 1, 3)) {
            handouts.add(pointSectionModel(s, false));
        }
        return ok("成功", o("QuestionCount", pointQuestionList(pid).size(), "AboutVideoList", videos, "AboutLectureList", handouts));
    }

    private JSONObject pointMore(Req q, boolean video) {
        List<JSONObject> l = pointSections(q.i("pointid"), video);
        JSONArray a = new JSONArray();
        for (JSONObject s : page(l, q.i("pagenum"), q.i("pagesize"))) {
            a.add(pointSectionModel(s, video));
        }
        return ok("成功", o("HasNextPage", hasNext(l, q.i("pagenum"), q.i("pagesize")), "VideoList", video ? a : new JSONArray(), "LectureList", video ? new JSONArray() : a));
    }

    private List<JSONObject> pointQuestionList(int pointId) {
        List<JSONObject> l = new ArrayList<JSONObject>();
        for (JSONObject x : questions.values()) {
            if (ints(x, "Points").contains(pointId)) {
                l.add(x);
            }
        }
        return l;
    }

    private JSONObject pointQuestions(U u, Req q) {
        JSONArray a = new JSONArray();
        for (JSONObject x : pointQuestionList(q.i("pointid"))) {
            a.add(questionModel(u, x, 3, null));
        }
        number(a);
        return ok("成功", o("QuestionList", a));
    }

    private JSONObject searchQuestion(U u, Req q) {
        String text = q.s("questionstr").toLowerCase(Locale.ROOT);
        if (text.isEmpty()) {
            return fail(10001, "请输入题目关键字");
        }
        List<JSONObject> l = new ArrayList<JSONObject>();
        for (JSONObject x : questions.values()) {
            if ((q.i("courseid") == 0 || x.getIntValue("CourseId") == q.i("courseid"))
                    && (x.getString("Content") + x.getJSONArray("Options")).toLowerCase(Locale.ROOT).contains(text)) {
                l.add(x);
            }
        }
        JSONArray a = new JSONArray();
        for (JSONObject x : page(l, q.i("pagenum"), q.i("pagesize"))) {
            a.add(questionModel(u, x, 3, null));
        }
        number(a);
        return ok("成功", o("HasNextPage", hasNext(l, q.i("pagenum"), q.i("pagesize")), "QuestionList", a));
    }

    /** 收藏/错题的来源：模拟卷(1)、真题(2) 记在卷上，其余（章节、每日一练、搜索）记在题目所属小节(3) */
    private int[] source(JSONObject question, int srcType, int keyId) {
        return srcType == 1 || srcType == 2 ? new int[]{srcType, keyId} : new int[]{3, question.getIntValue("SectionId")};
    }

    private JSONObject collect(U u, Req q) {
        JSONObject x = questions.get(q.i("questionid"));
        if (x == null) {
            return fail(10001, "题目不存在");
        }
        if (q.i("type") == 2) {
            u.collect.remove(x.getIntValue("QuestionId"));
            return ok("已取消收藏", o("QuestionId", x.getIntValue("QuestionId")));
        }
        u.collect.put(x.getIntValue("QuestionId"), source(x, q.i("questionsrctype"), q.i("keyid")));
        return ok("收藏成功", o("QuestionId", x.getIntValue("QuestionId")));
    }

    private JSONObject removeWrong(U u, Req q) {
        if (u.wrong.remove(q.i("questionid")) == null) {
            return fail(10001, "该题不在错题本中");
        }
        return ok("已移出错题本", o("QuestionId", q.i("questionid")));
    }

    private JSONObject selectCourse(U u, int classId, int courseId) {
        JSONObject c = classes.get(classId);
        if (c == null || !ints(u.p, "Classes").contains(classId) || (courseId != 0 && !ints(c, "Courses").contains(courseId))) {
            return fail(10001, "班级或课程无效");
        }
        u.classId = classId;
        u.courseId = courseId != 0 ? courseId : ints(c, "Courses").get(0);
        return ok("已切换", null);
    }

    private JSONObject checkInInfo(U u, Req q) {
        JSONObject ck = checkIns.get(checkInCode(q));
        if (ck == null) {
            return fail(10001, "无效的签到二维码");
        }
        return ok("成功", o("ClassName", classes.get(ck.getIntValue("ClassId")).getString("ClassName"),
                "CourseName", courses.get(ck.getIntValue("CourseId")).getString("CourseName"), "CourseTime", ck.getString("Time"),
                "CourseAddress", ck.getString("Address")));
    }

    private String checkInCode(Req q) {
        return !q.s("courseid").isEmpty() ? q.s("courseid") : !q.s("code").isEmpty() ? q.s("code") : q.s("content");
    }

    /** Codetype：1 成功，2 不在范围内，3 未报名该班级，4 今天已打卡 */
    private JSONObject checkIn(U u, Req q) {
        String code = checkInCode(q);
        JSONObject ck = checkIns.get(code);
        if (ck == null) {
            return fail(10001, "无效的签到二维码");
        }
        int type;
        if (!ints(u.p, "Classes").contains(ck.getIntValue("ClassId"))) {
            type = 3;
        } else if (u.checkIns.contains(code + "@" + day(0))) {
            type = 4;
        } else if (q.s("latitude").isEmpty() || q.s("longitude").isEmpty()
                || distance(Double.parseDouble(q.s("latitude")), Double.parseDouble(q.s("longitude")), ck) > ck.getDoubleValue("Range")) {
            type = 2;
        } else {
            type = 1;
            u.checkIns.add(code + "@" + day(0));
        }
        String[] texts = {"", "签到成功", "您所处的位置不在班级范围内", "您尚未报名该班级课程", "今天已经打过卡了"};
        return ok(texts[type], o("Codetype", type, "failMessage", type == 1 ? "" : texts[type]));
    }

    // ------------------------------------------------------------------ TestPaper

    private JSONObject paperList(U u, Req q) {
        List<JSONObject> l = new ArrayList<JSONObject>();
        for (JSONObject p : papers.values()) {
            if (p.getIntValue("CourseId") == q.i("courseid") && p.getIntValue("Type") == q.i("type")) {
                l.add(p);
            }
        }
        JSONArray a = new JSONArray();
        for (JSONObject p : page(l, q.i("page"), q.i("pagesize"))) {
            String key = p.getIntValue("Type") + ":" + p.getIntValue("PaperId");
            int[] st = state(u, key);
            a.add(o("TestPaperId", p.getIntValue("PaperId"), "TestPaperName", p.getString("Name"), "TestPaperCount", st[1] == 1 ? -1 : st[0],
                    "TestPaperPeopleCount", paperPeople(key) + "人已做", "Year", p.getIntValue("Year")));
        }
        return ok("成功", o("HasNextPage", hasNext(l, q.i("page"), q.i("pagesize")), "TestPaperModelList", a));
    }

    /** 卷（类型 1/2/4，keyId 为卷 id）或章节练习（类型 3，keyId 为小节 id）的题目、名称与“下一套” */
    private Object[] paperOf(int type, int keyId) {
        List<JSONObject> qs = new ArrayList<JSONObject>();
        if (type == 3) {
            JSONObject s = sections.get(keyId);
            if (s == null) {
                return null;
            }
            int next = 0;
            boolean after = false;
            for (JSONObject x : sections.values()) {
                if (after && next == 0 && x.getIntValue("CourseId") == s.getIntValue("CourseId") && !sectionQuestions(x.getIntValue("SectionId")).isEmpty()) {
                    next = x.getIntValue("SectionId");
                }
                after |= x == s;
            }
            return new Object[]{sectionQuestions(keyId), s.getString("SectionName"), "章节练习", next};
        }
        JSONObject p = papers.get(keyId);
        if (p == null || p.getIntValue("Type") != type) {
            return null;
        }
        for (int id : ints(p, "Questions")) {
            qs.add(questions.get(id));
        }
        int next = 0;
        boolean after = false;
        for (JSONObject x : papers.values()) {
            if (after && next == 0 && x.getIntValue("CourseId") == p.getIntValue("CourseId") && x.getIntValue("Type") == type) {
                next = x.getIntValue("PaperId");
            }
            after |= x == p;
        }
        return new Object[]{qs, p.getString("Name"), p.getString("Note"), next};
    }

    @SuppressWarnings("unchecked")
    private JSONObject paperDetail(U u, Req q) {
        int type = q.i("type"), keyId = q.i("keyid"), show = q.i("showtype");
        Object[] paper = paperOf(type, keyId);
        if (paper == null) {
            return fail(10001, "试卷不存在");
        }
        String key = type + ":" + keyId;
        Map<Integer, Set<Integer>> chosen = show == 0 ? u.choices.get(key) : null;
        JSONArray a = new JSONArray();
        float total = 0;
        for (JSONObject x : (List<JSONObject>) paper[0]) {
            int[] src = show == 1 ? u.collect.get(x.getIntValue("QuestionId")) : show == 2 ? u.wrong.get(x.getIntValue("QuestionId")) : null;
            int[] here = source(x, type, keyId);
            if (show == 0 || (src != null && src[0] == here[0] && src[1] == here[1])) {
                a.add(questionModel(u, x, type, chosen));
                total += x.getFloatValue("Score");
            }
        }
        int[] st = state(u, key);
        float[] sc = u.scores.get(key);
        return ok("成功", o("PaperId", keyId, "Name", paper[1], "PaperNote", paper[2], "PaperScore", total, "QuestionTotalCount", a.size(),
                "LastQuestionId", show == 0 && st[1] == 1 ? st[2] : 0, "NextKeyId", paper[3], "UserScore", sc == null ? 0 : sc[0],
                "ExamDetailsAllCount", number(a), "QuestionList", a));
    }

    private JSONObject questionModel(U u, JSONObject x, int srcType, Map<Integer, Set<Integer>> chosen) {
        int qid = x.getIntValue("QuestionId");
        Set<Integer> mine = chosen == null || !chosen.containsKey(qid) ? new HashSet<Integer>() : chosen.get(qid);
        String answer = x.getString("Answer");
        JSONArray options = new JSONArray();
        List<Object> texts = x.getJSONArray("Options");
        for (int i = 0; i < texts.size(); i++) {
            String letter = String.valueOf((char) ('A' + i));
            options.add(o("OptionId", qid * 10 + i, "Title", letter, "OptionContent", texts.get(i), "HasAnswer", answer.contains(letter),
                    "HasLastChoice", mine.contains(qid * 10 + i)));
        }
        JSONArray pts = new JSONArray();
        for (int pid : ints(x, "Points")) {
            pts.add(o("PointId", pid, "PointName", points.get(pid).getString("PointName")));
        }
        JSONArray pics = new JSONArray();
        if (!x.getString("Pic").isEmpty()) {
            pics.add(o("PicUrl", url(x.getString("Pic"))));
        }
        int[] all = questionStats.containsKey(qid) ? questionStats.get(qid) : new int[2];
        int[] my = u != null && u.answered.containsKey(qid) ? u.answered.get(qid) : new int[3];
        JSONObject s = sections.get(x.getIntValue("SectionId"));
        return o("QuestionId", qid, "QuestionType", x.getIntValue("Type"), "QuestionTypeName", TYPE_NAMES[x.getIntValue("Type")],
                "QuestionSrcType", srcType, "QuestionSrc", s == null ? "" : s.getString("SectionName"), "QuestionContent", x.getString("Content"),
                "HasDone", !mine.isEmpty(), "HasCollection", u != null && u.collect.containsKey(qid),
                "AllStatistics", "易错项：" + easyWrong(all), "QuestionAnalysis", x.getString("Analysis"),
                "AllCount", all[0], "RightCount", all[1], "UserAllCount", my[0], "UserErrorCount", my[1], "QuestionScore", x.getFloatValue("Score"),
                "QuestionOptionList", options, "QuestionPointList", pts, "QuestionPicList", pics, "AnalysisPicList", new JSONArray(),
                "Right", my[2] == 1);
    }

    /** 给题目列表编号：Index 为不计材料（类型 0）的题号，ExamDetailsCount 为其前的材料数；返回材料总数 */
    private static int number(JSONArray a) {
        int details = 0;
        for (int i = 0; i < a.size(); i++) {
            JSONObject m = a.getJSONObject(i);
            if (m.getIntValue("QuestionType") == 0) {
                details++;
            } else {
                m.put("Index", i + 1 - details);
                m.put("ExamDetailsCount", details);
            }
        }
        return details;
    }

    @SuppressWarnings("unchecked")
    private JSONObject submitPaper(U u, Req q) {
        int type = q.i("type"), keyId = q.i("keyid");
        Object[] paper = paperOf(type, keyId);
        if (paper == null) {
            return fail(10001, "试卷不存在");
        }
        Req pj = new Req(q.s("paperjson").startsWith("{") ? JSON.parseObject(q.s("paperjson")) : null);
        Map<Integer, Set<Integer>> chosen = new HashMap<Integer, Set<Integer>>();
        JSONArray list = pj.m.get("questionmodellist") instanceof JSONArray ? (JSONArray) pj.m.get("questionmodellist") : new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            Req qm = new Req(list.getJSONObject(i));
            Set<Integer> set = new HashSet<Integer>();
            JSONArray opts = qm.m.get("optionmodellist") instanceof JSONArray ? (JSONArray) qm.m.get("optionmodellist") : new JSONArray();
            for (int j = 0; j < opts.size(); j++) {
                Req op = new Req(opts.getJSONObject(j));
                if (op.b("ischoosed")) {
                    set.add(op.i("optionid"));
                }
            }
            chosen.put(qm.i("questionid"), set);
        }
        String key = type + ":" + keyId;
        int[] st = state(u, key);
        int id = ++seq; // 这次提交的报告
        if (!pj.b("isfinished")) {
            u.choices.put(key, chosen);
            st[1] = 1;
            st[2] = pj.i("lastquestionid");
            return ok("已保存答题进度", o("H5Url", url("report.html?Id=" + id)));
        }
        float grade = 0, full = 0;
        int answers = 0, rights = 0;
        for (JSONObject x : (List<JSONObject>) paper[0]) {
            int qid = x.getIntValue("QuestionId");
            Set<Integer> mine = chosen.containsKey(qid) ? chosen.get(qid) : new HashSet<Integer>();
            Set<Integer> rightSet = new HashSet<Integer>();
            for (int i = 0; i < x.getJSONArray("Options").size(); i++) {
                if (x.getString("Answer").indexOf('A' + i) >= 0) {
                    rightSet.add(qid * 10 + i);
                }
            }
            boolean right = x.getIntValue("Type") == 5 || (!mine.isEmpty() && mine.equals(rightSet));
            full += x.getFloatValue("Score");
            if (mine.isEmpty() && x.getIntValue("Type") != 5) {
                continue;
            }
            answers++;
            int[] all = questionStats.containsKey(qid) ? questionStats.get(qid) : new int[2 + x.getJSONArray("Options").size()];
            int[] my = u.answered.containsKey(qid) ? u.answered.get(qid) : new int[3];
            questionStats.put(qid, all);
            u.answered.put(qid, my);
            all[0]++;
            my[0]++;
            my[2] = right ? 1 : 0;
            if (right) {
                all[1]++;
                rights++;
                grade += x.getFloatValue("Score");
            } else {
                my[1]++;
                u.wrong.put(qid, source(x, type, keyId));
                for (int o : mine) {
                    if (!rightSet.contains(o)) {
                        all[2 + o - qid * 10]++;
                    }
                }
            }
        }
        st[0]++;
        st[1] = 0;
        st[2] = 0;
        u.choices.remove(key);
        u.scores.put(key, new float[]{grade, full});
        int course = type == 3 ? sections.get(keyId).getIntValue("CourseId") : papers.get(keyId).getIntValue("CourseId");
        addHistory(u, course, type == 3 ? 1 : type == 4 ? 4 : 2, 0, answers, rights, day(0), time());
        return ok("交卷成功，得分" + grade, o("H5Url", url("report.html?Id=" + id)));
    }

    // ------------------------------------------------------------------ User

    private JSONObject collectAndWrong(U u, Req q) {
        Map<Integer, int[]> map = q.i("type") == 3 ? u.collect : u.wrong;
        int course = q.i("courseid");
        Map<Integer, Integer> perSection = new LinkedHashMap<Integer, Integer>();
        Map<Integer, Integer> perPaper = new LinkedHashMap<Integer, Integer>();
        for (Map.Entry<Integer, int[]> e : map.entrySet()) {
            if (questions.get(e.getKey()).getIntValue("CourseId") != course) {
                continue;
            }
            Map<Integer, Integer> m = e.getValue()[0] == 3 ? perSection : perPaper;
            m.put(e.getValue()[1], (m.containsKey(e.getValue()[1]) ? m.get(e.getValue()[1]) : 0) + 1);
        }
        JSONArray practice = new JSONArray(), exams = new JSONArray(), tests = new JSONArray();
        JSONObject c = courses.get(course);
        for (JSONObject ch : c == null ? new ArrayList<JSONObject>() : list(c, "Chapters")) {
            JSONArray secs = new JSONArray();
            int n = 0;
            for (JSONObject s : list(ch, "Sections")) {
                Integer k = perSection.get(s.getIntValue("SectionId"));
                if (k != null) {
                    secs.add(o("SectionId", s.getIntValue("SectionId"), "SectionName", s.getString("SectionName"), "QuestionCount", k + "题"));
                    n += k;
                }
            }
            if (n > 0) {
                practice.add(o("ChapterId", ch.getIntValue("ChapterId"), "ChapterName", ch.getString("ChapterName"), "QuestionCount", n + "题", "SectionModelList", secs));
            }
        }
        for (Map.Entry<Integer, Integer> e : perPaper.entrySet()) {
            JSONObject p = papers.get(e.getKey());
            (p.getIntValue("Type") == 2 ? exams : tests).add(o("TestPaperId", p.getIntValue("PaperId"), "TestPaperName", p.getString("Name"),
                    "QuestionCount", e.getValue() + "题"));
        }
        return ok("成功", o("PracticeModelList", practice, "ExamList", exams, "TestList", tests));
    }

    /** 用户（可限于若干课程）的累计：{学习秒数, 作答数, 答对数} */
    private int[] totals(U u, List<Integer> courseIds) {
        int[] t = new int[3];
        for (JSONObject h : history) {
            if (h.getIntValue("UserId") == u.id && (courseIds == null || courseIds.contains(h.getIntValue("CourseId")))) {
                t[0] += h.getIntValue("Seconds");
                t[1] += h.getIntValue("Answers");
                t[2] += h.getIntValue("Right");
            }
        }
        return t;
    }

    private JSONObject learnCurves(U u, Req q) {
        JSONObject cl = classes.get(q.i("classid"));
        List<Integer> cids = cl == null ? null : ints(cl, "Courses");
        int[] t = totals(u, cids);
        Map<String, JSONArray> byDay = new TreeMap<String, JSONArray>(Collections.reverseOrder());
        for (JSONObject h : history) {
            if (h.getIntValue("UserId") == u.id && (cids == null || cids.contains(h.getIntValue("CourseId")))) {
                if (!byDay.containsKey(h.getString("Day"))) {
                    byDay.put(h.getString("Day"), new JSONArray());
                }
                byDay.get(h.getString("Day")).add(o("StudyTime", h.getString("Time"), "CourseName", courses.get(h.getIntValue("CourseId")).getString("CourseName"),
                        "LearnedType", h.getIntValue("Type"), "NumOrTime", h.getIntValue("Answers") > 0 ? "答题" + h.getIntValue("Answers") + "道，答对" + h.getIntValue("Right") + "道"
                                : "学习" + Math.max(1, h.getIntValue("Seconds") / 60) + "分钟"));
            }
        }
        JSONArray days = new JSONArray();
        for (Map.Entry<String, JSONArray> e : byDay.entrySet()) {
            days.add(o("StudyDay", e.getKey(), "HistoryList", e.getValue()));
        }
        JSONArray graphs = new JSONArray();
        for (int type = 1; type <= 3; type++) {
            JSONArray pts = new JSONArray();
            for (int i = 6; i >= 0; i--) {
                int[] d = new int[3];
                for (JSONObject h : history) {
                    if (h.getIntValue("UserId") == u.id && h.getString("Day").equals(day(i)) && (cids == null || cids.contains(h.getIntValue("CourseId")))) {
                        d[0] += h.getIntValue("Seconds");
                        d[1] += h.getIntValue("Answers");
                        d[2] += h.getIntValue("Right");
                    }
                }
                float v = type == 1 ? d[0] / 60f : type == 2 ? d[1] : d[1] == 0 ? 0 : d[2] * 100f / d[1];
                pts.add(o("Date", day(i).substring(5), "DataCount", Math.round(v)));
            }
            graphs.add(o("CurveType", type, "LearnCurveList", pts));
        }
        return ok("成功", o("AnswersCount", t[1], "CorrectRate", percent(t[2], t[1]), "TimeSpan", day(6).substring(5).replace('-', '.') + "-" + day(0).substring(5).replace('-', '.'),
                "VideoLong", t[0] / 60 + "分钟", "ShareLinkUrl", url("share/curve/" + u.id + ".html"), "UserHistoryList", days, "GraphsList", graphs));
    }

    /** 排名值 = 学习分钟数 + 答对题数，统计范围为该班级的课程 */
    private JSONObject ranking(U u, Req q) {
        JSONObject cl = classes.get(q.i("classid") != 0 ? q.i("classid") : u.classId);
        if (cl == null || !ints(u.p, "Classes").contains(cl.getIntValue("ClassId"))) {
            return fail(10001, "班级无效");
        }
        final List<Integer> cids = ints(cl, "Courses");
        List<U> l = new ArrayList<U>();
        for (U x : users.values()) {
            if (ints(x.p, "Classes").contains(cl.getIntValue("ClassId"))) {
                l.add(x);
            }
        }
        Collections.sort(l, new Comparator<U>() {
            @Override
            public int compare(U a, U b) {
                return rankValue(b, cids) - rankValue(a, cids);
            }
        });
        JSONArray a = new JSONArray();
        for (int i = 0; i < l.size(); i++) {
            a.add(o("UserName", l.get(i).p.getString("UserName"), "HeadImg", url(l.get(i).p.getString("PicUrl")), "Ranking", i + 1));
        }
        int[] t = totals(u, cids);
        return ok("成功", o("VideoLong", t[0] / 60 + "分钟", "AnswersCount", String.valueOf(t[1]), "CorrectRate", percent(t[2], t[1]),
                "MyRanking", "我的排名：" + (l.indexOf(u) + 1), "RankValue", rankValue(u, cids), "ShareLinkUrl", url("share/rank/" + u.id + ".html"),
                "RankingList", a));
    }

    private int rankValue(U u, List<Integer> cids) {
        int[] t = totals(u, cids);
        return t[0] / 60 + t[2];
    }

    // ------------------------------------------------------------------ Setting, System

    private JSONObject updateUserInfo(U u, Req q) {
        String type = q.s("type"), content = q.s("content");
        if (content.isEmpty()) {
            return fail(10001, "内容不能为空");
        }
        if ("1".equals(type)) {
            byte[] img;
            try {
                img = java.util.Base64.getMimeDecoder().decode(content);
            } catch (IllegalArgumentException e) {
                img = content.getBytes(UTF8);
            }
            String name = "upload/u" + u.id + "_" + (++seq) + ".png";
            uploads.put(name, img);
            u.p.put("PicUrl", name);
            return ok("头像已更新", url(name));
        } else if ("2".equals(type) || "7".equals(type)) {
            u.p.put("2".equals(type) ? "RealName" : "UserName", content);
        } else if ("3".equals(type)) {
            if (!content.matches("[0-2]")) {
                return fail(30001, "性别无效");
            }
            u.p.put("Sex", Integer.parseInt(content));
        } else if ("4".equals(type)) {
            if (!content.matches("1\\d{10}") || byPhone(content) != null) {
                return fail(10001, "手机号无效或已存在");
            }
            if (!q.s("codecontent").equals(smsCodes.get(content))) {
                return fail(10001, "验证码错误");
            }
            smsCodes.remove(content);
            u.p.put("Phone", content);
        } else if ("5".equals(type)) {
            if (!content.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                return fail(30002, "生日格式不正确");
            }
            u.p.put("Birthday", content);
        } else if ("6".equals(type)) {
            if (!u.p.getString("CardNo").isEmpty()) {
                return fail(10001, "身份证号只能设置一次");
            }
            if (!content.matches("\\d{17}[0-9Xx]|\\d{15}")) {
                return fail(10001, "身份证号格式不正确");
            }
            u.p.put("CardNo", content);
        } else {
            return fail(10001, "未知的修改类型");
        }
        return ok("修改成功", content);
    }

    private JSONObject changePassword(U u, Req q) {
        if (!u.p.getString("Password").equalsIgnoreCase(q.s("oldpassword"))) {
            return fail(10001, "原密码错误");
        }
        if (q.s("newpassword").isEmpty()) {
            return fail(10001, "新密码不能为空");
        }
        u.p.put("Password", q.s("newpassword"));
        return ok("密码修改成功", null);
    }

    private JSONObject feedback(U u, Req q) {
        if (q.s("content").isEmpty()) {
            return fail(10001, "反馈内容不能为空");
        }
        return ok("感谢您的反馈", null);
    }

    private JSONObject version() {
        JSONObject v = data.getJSONObject("Version").clone();
        v.put("Path", url(v.getString("Path")));
        return ok("成功", v);
    }

    private JSONObject aboutUs() {
        JSONObject a = data.getJSONObject("AboutUs");
        return ok("成功", o("ProductDescription", a.getString("ProductDescription"), "QRCode", url(a.getString("QRCode"))));
    }

    // ------------------------------------------------------------------ Message

    private List<JSONObject> visibleMessages(U u, int inst) {
        List<JSONObject> l = new ArrayList<JSONObject>();
        for (JSONObject m : messages.values()) {
            if (m.getIntValue("InstitutionId") == inst && (m.getIntValue("UserId") == 0 || m.getIntValue("UserId") == u.id)
                    && !u.deletedMessages.contains(m.getIntValue("MessageId"))) {
                l.add(m);
            }
        }
        Collections.sort(l, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return b.getString("Date").compareTo(a.getString("Date"));
            }
        });
        return l;
    }

    private JSONObject messageList(U u, Req q) {
        int inst = institutionOf(u, q.i("traininginstitutionid"));
        JSONArray types = new JSONArray();
        for (int type = 1; type <= 2; type++) {
            if (q.i("type") != 0 && q.i("type") != type) {
                continue;
            }
            List<JSONObject> l = new ArrayList<JSONObject>();
            int unread = 0;
            for (JSONObject m : visibleMessages(u, inst)) {
                if (m.getIntValue("Type") == type) {
                    l.add(m);
                    unread += u.readMessages.contains(m.getIntValue("MessageId")) ? 0 : 1;
                }
            }
            JSONArray a = new JSONArray();
            for (JSONObject m : page(l, q.i("pagenum"), q.i("pagesize"))) {
                int id = m.getIntValue("MessageId");
                a.add(o("MessageId", id, "Title", m.getString("Title"), "Content", m.getString("Content"), "Date", m.getString("Date"),
                        "HasRead", u.readMessages.contains(id), "ConfirmType", !m.getBooleanValue("Confirm") ? 0 : u.confirmedMessages.contains(id) ? 2 : 1));
            }
            types.add(o("Type", type, "NotReadCount", unread, "HasNextPage", hasNext(l, q.i("pagenum"), q.i("pagesize")), "MessageList", a));
        }
        return ok("成功", o("Messages", types));
    }

    private JSONObject ownMessage(U u, Req q) {
        JSONObject m = messages.get(q.i("messageid"));
        if (m == null || u.deletedMessages.contains(m.getIntValue("MessageId")) || (m.getIntValue("UserId") != 0 && m.getIntValue("UserId") != u.id)
                || !ints(u.p, "Institutions").contains(m.getIntValue("InstitutionId"))) {
            return null;
        }
        return m;
    }

    private JSONObject deleteMessage(U u, Req q) {
        JSONObject m = ownMessage(u, q);
        if (m == null) {
            return fail(10001, "消息不存在");
        }
        u.deletedMessages.add(m.getIntValue("MessageId"));
        return ok("已删除", null);
    }

    private JSONObject messageDetail(U u, Req q) {
        JSONObject m = ownMessage(u, q);
        if (m == null) {
            return fail(10001, "消息不存在");
        }
        int id = m.getIntValue("MessageId");
        JSONObject info = o("Title", m.getString("Title"), "Content", m.getString("Content"),
                "CanShowConfirmBtn", m.getBooleanValue("Confirm") && !u.confirmedMessages.contains(id), "Confirmed", u.confirmedMessages.contains(id),
                "HasLiveType", lives.containsKey(m.getIntValue("LiveId")));
        JSONObject l = lives.get(m.getIntValue("LiveId"));
        if (l != null) {
            JSONObject lm = liveModel(l, false);
            info.put("LiveInfo", o("VideoLiveId", l.getIntValue("LiveId"), "VideoLiveName", l.getString("Name"), "ShareLinkUrl", lm.getString("ShareLinkUrl"),
                    "CourseId", l.getIntValue("CourseId"), "SectionTopMessage", l.getString("Top"), "TeacherName", lm.getString("TeacherName"),
                    "TeacherImg", lm.getString("TeacherImg"), "TeacherType", l.getIntValue("TeacherType"), "LiveStatus", liveStatus(l)));
        }
        return ok("成功", info);
    }

    private JSONObject messageStatus(U u, Req q) {
        JSONObject m = ownMessage(u, q);
        if (m == null) {
            return fail(10001, "消息不存在");
        }
        int id = m.getIntValue("MessageId");
        if (q.i("type") == 2) {
            if (!m.getBooleanValue("Confirm")) {
                return fail(10001, "该消息无需确认");
            }
            u.confirmedMessages.add(id);
        }
        u.readMessages.add(id);
        return ok(q.i("type") == 2 ? "已确认" : "已读", null);
    }

    // ------------------------------------------------------------------ files

    private byte[] file(String name) {
        String plain = name.replaceAll("\\.[A-Za-z0-9]+$", "");
        if (name.startsWith("upload/")) {
            return uploads.get(name);
        }
        if (name.matches("(img|video|app)/.+") && named(data, name)) {
            return name.startsWith("img/") ? java.util.Base64.getDecoder().decode(PNG) : ("stand-in media " + name + "\n").getBytes(UTF8);
        }
        if (name.startsWith("handout/")) {
            JSONObject s = sections.get(parseInt(plain.substring(8)));
            return s == null || s.getString("Lecture").isEmpty() ? null : html(s.getString("SectionName"), s.getString("Lecture"));
        }
        if (name.startsWith("page/banner")) {
            int i = parseInt(plain.substring(11));
            List<JSONObject> b = list(data, "Banners");
            return i < 0 || i >= b.size() ? null : html(b.get(i).getString("Title"), b.get(i).getString("Text"));
        }
        return null;
    }

    /** 数据里是否提到这个文件名 */
    private static boolean named(Object v, String name) {
        if (v instanceof Map) {
            v = ((Map<?, ?>) v).values();
        }
        if (v instanceof Iterable) {
            for (Object x : (Iterable<?>) v) {
                if (named(x, name)) {
                    return true;
                }
            }
        }
        return name.equals(v);
    }

    private static byte[] html(String title, String text) {
        String esc = text.replace("&", "&amp;").replace("<", "&lt;");
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title.replace("<", "&lt;") + "</title></head><body><h3>"
                + title.replace("<", "&lt;") + "</h3><p>" + esc + "</p></body></html>").getBytes(UTF8);
    }

    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        return n.startsWith("img/") || n.startsWith("upload/") ? "image/png" : n.endsWith(".mp4") ? "video/mp4" : n.endsWith(".flv") ? "video/x-flv"
                : n.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : n.endsWith(".apk") ? "application/vnd.android.package-archive"
                : n.startsWith("video/") ? "application/octet-stream" : "text/html; charset=utf-8";
    }

    // ------------------------------------------------------------------ helpers

    private static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static JSONObject ok(String message, Object info) {
        JSONObject r = o("ResultCode", 10002, "Msg", true, "Message", message);
        if (info != null) {
            r.put("Info", info);
        }
        return r;
    }

    private static JSONObject fail(int code, String message) {
        return o("ResultCode", code, "Msg", false, "Message", message);
    }

    private static List<JSONObject> list(JSONObject o, String key) {
        List<JSONObject> l = new ArrayList<JSONObject>();
        JSONArray a = o.getJSONArray(key);
        for (int i = 0; a != null && i < a.size(); i++) {
            l.add(a.getJSONObject(i));
        }
        return l;
    }

    private static List<Integer> ints(JSONObject o, String key) {
        List<Integer> l = new ArrayList<Integer>();
        JSONArray a = o.getJSONArray(key);
        for (int i = 0; a != null && i < a.size(); i++) {
            l.add(a.getIntValue(i));
        }
        return l;
    }

    private static boolean containsId(List<JSONObject> l, String key, int id) {
        for (JSONObject o : l) {
            if (o.getIntValue(key) == id) {
                return true;
            }
        }
        return false;
    }

    /** 页码从 1 开始，pageSize 0 时按 10 */
    private static <T> List<T> page(List<T> l, int page, int size) {
        int p = Math.max(1, page), s = size <= 0 ? 10 : size;
        return l.subList(Math.min(l.size(), (p - 1) * s), Math.min(l.size(), p * s));
    }

    private static boolean hasNext(List<?> l, int page, int size) {
        return l.size() > Math.max(1, page) * (size <= 0 ? 10 : size);
    }

    private U byPhone(String phone) {
        for (U u : users.values()) {
            if (u.p.getString("Phone").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private int[] state(U u, String key) {
        if (u == null) {
            return new int[3];
        }
        if (!u.paperState.containsKey(key)) {
            u.paperState.put(key, new int[3]);
        }
        return u.paperState.get(key);
    }

    private int paperPeople(String key) {
        int n = 0;
        for (U x : users.values()) {
            n += x.paperState.containsKey(key) && x.paperState.get(key)[0] > 0 ? 1 : 0;
        }
        return n;
    }

    private int learners(int courseId) {
        int n = 0;
        for (U x : users.values()) {
            for (JSONObject c : userClasses(x, 0)) {
                if (ints(c, "Courses").contains(courseId)) {
                    n++;
                    break;
                }
            }
        }
        return n;
    }

    private List<JSONObject> courseSections(JSONObject c) {
        List<JSONObject> l = new ArrayList<JSONObject>();
        for (JSONObject ch : list(c, "Chapters")) {
            l.addAll(list(ch, "Sections"));
        }
        return l;
    }

    private List<JSONObject> sectionQuestions(int sid) {
        List<JSONObject> l = new ArrayList<JSONObject>();
        for (JSONObject x : questions.values()) {
            if (x.getIntValue("SectionId") == sid) {
                l.add(x);
            }
        }
        return l;
    }

    private static boolean hasVideo(JSONObject s) {
        return !s.getString("Video").isEmpty();
    }

    private void addHistory(U u, int courseId, int type, int seconds, int answers, int right, String day, String time) {
        history.add(o("UserId", u.id, "CourseId", courseId, "Type", type, "Seconds", seconds, "Answers", answers, "Right", right, "Day", day, "Time", time));
    }

    private String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") || path.startsWith("rtmp") ? (path == null ? "" : path) : base + path;
    }

    /** 全站统计 {作答, 答对, 各选项被错选次数...} 中被错选最多的选项字母，没有时为空（App 再补上本人错选的项） */
    private static String easyWrong(int[] all) {
        int best = -1;
        for (int i = 2; i < all.length; i++) {
            if (all[i] > 0 && (best < 0 || all[i] > all[best])) {
                best = i;
            }
        }
        return best < 0 ? "" : String.valueOf((char) ('A' + best - 2));
    }

    private static String percent(int part, int all) {
        return all == 0 ? "0%" : Math.round(part * 100f / all) + "%";
    }

    /** 两点间距离（米） */
    private static double distance(double lat, double lng, JSONObject place) {
        double r = 6371000, la1 = Math.toRadians(lat), la2 = Math.toRadians(place.getDoubleValue("Lat"));
        double dla = la2 - la1, dlo = Math.toRadians(place.getDoubleValue("Lng") - lng);
        double h = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    private static String fmt(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(millis));
    }

    private static String time() {
        return fmt("HH:mm", System.currentTimeMillis());
    }

    private static String now() {
        return fmt("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
