/*
 * Holds the strings the app joins into server requests: base hosts for the production and test
 * servers, path prefixes that follow a host, and service names of the form Module.Method that are
 * sent as the value of the query key held in PARAMS_KEY. URL_EXPLAIN shows the joined shape: a
 * host, a path prefix, then a query whose service value picks the server method, with more
 * parameters after it. Every member is static. The five production host and chat fields are the
 * only non-final ones, so they are the only values that can be reassigned at runtime.
 */
package com.talvivan.www.subjects.utils;

/**
 * Has static members only and keeps no per-instance state, so callers read its fields through the
 * class name. Each final String field set from a literal is a compile-time constant, and javac
 * copies its value into every class that reads it. Changing such a value therefore takes effect in
 * a caller only after that caller is recompiled.
 */
public class ApiURL {
    /**
     * 正式环境接口域名:
     */
    static public String GLOBAL_URL = "http://www.service.example";

    //接口域名
    static public String GLOBAL_URL_S = "https://www.service.example";

    /*
     *正式环境聊天地址
     */
    static public String GLOBAL_CHAT = "https://chat.service.example/chat/";

    /**
     * Non-final like GLOBAL_CHAT, and equal to GLOBAL_CHAT without the trailing chat segment. Both
     * values end in a slash. Reassigning one at runtime leaves the other unchanged, so the two
     * stay in step only if both are set.
     */
    static public String GLOBAL_NO_CHAT = "https://chat.service.example/";

    /**
     * Non-final socket address using the encrypted wss scheme and a path segment. Its test
     * counterpart, WS_TEST, is final, so only this production value can be replaced while the app
     * runs.
     */
    static public String ws = "wss://chat.service.example/wss";

    /*
     * 测试环境聊天地址
     */
    static public final String GLOBAL_CHAT_TEST = "http://staging.service.example/chat/";
    /**
     * Same shape as GLOBAL_NO_CHAT, but with plain http instead of https. Unlike the production
     * chat fields, both test chat fields are final compile-time constants and cannot be
     * reassigned.
     */
    static public final String GLOBAL_NO_CHAT_TEST = "http://staging.service.example/";
    /**
     * Uses the unencrypted ws scheme with a host and port and no path segment, so its shape
     * differs from the production ws value. Code that appends a path to one of the two socket
     * addresses cannot rely on the same result for the other.
     */
    static public final String WS_TEST = "ws://203.0.113.22:8090";

    /**
     * Holds the same string as TEST_URL. It has no trailing slash, so it joins with the slash-led
     * path prefixes below in the same way as GLOBAL_URL does.
     */
    static public final String GLOBAL_URL_TEST = "http://api.service.example";
    /**
     * A second name for the same test host as GLOBAL_URL_TEST. The two are separate constants, so
     * editing one leaves the other as it was.
     */
    static public final String TEST_URL = "http://api.service.example";
    /**
     * A final boolean set from a literal, so it is a compile-time constant. Its value is copied
     * into every class that reads it, and flipping it only affects a reader once that reader is
     * recompiled.
     */
    static public final boolean SWITCH_TEST = false;
    static public void changeTest(){

    }
    static public final String GLOBAL_Emperor_URL = " http://www.service.example";

    /**
     * Holds the same string as GLOBAL_URL but is final. If GLOBAL_URL is reassigned at runtime,
     * the two diverge, and code reading this field keeps the value it was compiled with.
     */
    static public final String GLOBAL_URL_JZ = "http://www.service.example";
    /**
     * Like GLOBAL_URL, this host has no trailing slash. A slash-led prefix such as COMMON_YMX_URL
     * can therefore be appended directly, giving exactly one slash at the join.
     */
    static public final String GLOBAL_GROSS = "http://gross.service.example";
    /**
     * A bare host with no trailing slash, so it takes a slash-led path prefix directly. Appending
     * COMMON_FZC_URL, for example, yields the host followed by /api/v1/.
     */
    static public final String FZC_URL = "http://fzc.service.example";
    /**
     * 正式环境通用api接口地址:
     */
    static public final String OPEN_PUBLIC_URL = "/open/Public/";
    /**
     * Each path prefix in this block both starts and ends with a slash. A host without a trailing
     * slash plus a prefix, then a query, joins cleanly: GLOBAL_URL + PUBLIC_GH_URL gives the host,
     * then /api/Public/gh/, ready for a "?" and the query.
     */
    static public final String PUBLIC_GH_URL = "/api/Public/gh/";
    static public final String PUBLIC_URL = "/api/Public/api/";
    /**
     * The same path that URL_EXPLAIN spells out inline. URL_EXPLAIN does not reference this field,
     * so changing COMMON_URL leaves URL_EXPLAIN as it was.
     */
    static public final String COMMON_URL = "/courtiers/Public/api/";
    /**
     * A versioned path with no Public segment, unlike most prefixes here. It still follows the
     * leading- and trailing-slash rule, so it joins with a bare host in the same way.
     */
    static public final String COMMON_FZC_URL = "/api/v1/";
    static public final String COMMON_WD_URL = "/api/Public/wd/";
    static public final String COMMON_ZX_URL = "/api/Public/news/";
    static public final String COMMON_BXK_URL = "/api/Public/bxk/";
    static public final String COMMON_XT_URL = "/api/Public/courses/";
    /**
     * Follows the same slash rule as its neighbours. Its Public segment is lowercase, and servers
     * may treat path case as significant, so the value must be kept exactly as written.
     */
    static public final String COMMON_YMX_URL = "/amazon_gross/public/";
    /**
     * The deprecated marker makes javac warn at every use. The value is identical to PUBLIC_URL,
     * which yields the same string without the warning.
     */
    @Deprecated
    static public final String COMMON_Emperor_URL = "/api/Public/api/";
    /**
     * Already holds a host plus a path segment and ends with a slash, so it is a complete prefix.
     * Appending one of the slash-led prefixes above would produce a double slash: with
     * COMMON_FZC_URL the join reads fzc//api/v1/.
     */
    static public final String FANGZHUANG_HOST = "http://office.service.example/fzc/";

    /**
     * Built at class initialisation rather than at compile time, because GLOBAL_URL is not final.
     * It captures whatever GLOBAL_URL holds at that moment, and a later reassignment of GLOBAL_URL
     * does not reach it. The value ends with an empty ename parameter, so a caller appends the
     * name: URL_EXPLAIN + "abc" ends in ...service=Exhibition.Index&ename=abc.
     */
    static public final String URL_EXPLAIN = GLOBAL_URL + "/courtiers/Public/api/?service=Exhibition.Index&ename=";
    /**
     * key
     **/
    static public final String PARAMS_KEY = "service";
    /**
     * Unlike the service names below, this value has no dot separating a module from a method. It
     * is lowercase with an underscore, and the text here does not show which parameter it is sent
     * under.
     */
    static public final String PARAMS_FZCHOMESEARCH = "home_sou";

    /**
     * 今日教学
     **/
    static public final String PARAMS_GETTODAYBXKLIST = "Home.GetTodayFileList";
    /**
     * Each service name in this block and the blocks below is a module and a method joined by a
     * dot. The part before the dot picks the server module: Home.GetTodayQuestionList calls
     * GetTodayQuestionList in the Home module.
     */
    static public final String PARAMS_TODAYQUESTIONLIST = "Home.GetTodayQuestionList";


    /**
     * 首页界面:
     **/
    static public final String PARAMS_GETFOLDERLIST = "Home.GetFolderList";
    static public final String PARAMS_GETGHLIST = "Home.GetGhList";
    /**
     * Holds the same string as PARAMS_PARAMETERSLIST and PARAMS_SCHOOL_PARAMETERSLIST further
     * down. All three names select the same server method, but each is its own constant.
     */
    static public final String PARAMS_GETPARAMETERSLIST = "Home.GetParametersList";
    static public final String PARAMS_GETCOURSESLIST = "Home.GetCoursesList";
    static public final String PARAMS_GETNEWSLIST = "Home.GetNewsList";
    static public final String PARAMS_QUESTIONLIST = "Home.GetQuestionList";
    static public final String PARAMS_LANDPAGE = "Home.landpage";

    static public final String PARAMS_PLATFORMLIST = "Home.GetPlatformList";

    /**
     * 搜索:
     **/
    static public final String PARAMS_GETSEARCHFILELIST = "Home.GetSearchFileList";
    static public final String PARAMS_GETSEARCHGHLIST = "Home.GetSearchGhList";
    static public final String PARAMS_GETSEARCHCOURSESLIST = "Home.GetSearchCoursesList";
    static public final String PARAMS_GETSEARCHNEWLIST = "Home.GetSearchNewsList";
    static public final String PARAMS_SEARCHQUESTIONLIST = "Home.GetSearchQuestionList";
    /**
     * Filed under search but sent to the OperUtil module, not the Home module that the other
     * search names use. The server routes by the module part of the string, not by the grouping in
     * this class.
     */
    static public final String PARAMS_GETSEARCHRECOMMENDLIST = "OperUtil.GetSearchRecommendList";

    /**
     * 问答:
     **/
    static public final String PARAMS_GETCOMPRELIST = "Home.GetCompreList";
    /**
     * Reads a question through the Question module. PARAMS_GETQUESTIONINFO below selects a method
     * of the same name in the Center module; the module part decides which one runs.
     */
    static public final String PARAMS_QUESTIONINFO = "Question.GetQuestionInfo";
    static public final String PARAMS_QUESTIONLIKED = "Question.QuestionLiked";
    static public final String PARAMS_QUESTIONCOLLECT = "Question.QuestionCollect";
    static public final String PARAMS_QUESTIONREPLYLIKED = "QuestionReply.QuestionReplyLiked";
    static public final String PARAMS_QUESTIONREPLYLIST = "QuestionReply.GetQuestionReplyList";
    static public final String PARAMS_QUESTIONREPLYCOMMENTLIST = "QuestionReplyComment.GetQuestionReplyCommentList";
    /**
     * Both reply-comment names use the QuestionReplyComment module. This one adds a comment, while
     * the one above lists comments.
     */
    static public final String PARAMS_QUESTIONREPLYCOMMENT = "QuestionReplyComment.AddQuestionReplyComment";

    /**
     * 知识图:
     **/
    static public final String PARAMS_GH_GETGHINFO = "Gh.GetGhInfo";
    static public final String PARAMS_GH_GETGHCOMMENTLIST = "GhComment.GetGhCommentList";
    static public final String PARAMS_GH_GETGHCOMMENTREPLYLIST = "GhComment.GetGhCommentReplyList";
    static public final String PARAMS_GH_ADDGHCOMMENT = "GhComment.AddGhComment";
    static public final String PARAMS_GH_GETCOMMENTLIKED = "GhComment.GhCommentLiked";
    static public final String PARAMS_GH_GHLIKED = "Gh.GhLiked";
    /**
     * 新闻界面:
     **/
    static public final String PARAMS_GETNEWSINFO = "News.GetNewsInfo";
    static public final String PARAMS_ADDNEWS = "Center.AddNews";
    static public final String PARAMS_DELNEWS = "Center.DelNews";
    static public final String PARAMS_ADDNEWSCOMMENT = "NewsComment.AddNewsComment";
    static public final String PARAMS_GETNEWSCOMMENTLIST = "NewsComment.GetNewsCommentList";
    static public final String PARAMS_GETNEWSCOMMENTREPLYLIST = "NewsComment.GetNewsCommentReplyList";
    static public final String PARAMS_NEWSCOMMENTLIKED = "NewsComment.NewsCommentLiked";
    static public final String PARAMS_NEWSLIKED = "News.NewsLiked";
    static public final String PARAMS_NEWSCOLLECT = "News.NewsCollect";
    static public final String PARAMS_UPDATENEWSSTATUS = "Center.UpdateNewsStatus";

    /**
     * 课程界面:
     **/
    static public final String PARAMS_GETJOBINFO = "Job.GetJobInfo";
    static public final String PARAMS_ADDJOBCOMMENT = "JobComment.AddJobComment";
    static public final String PARAMS_GETJOBCOMMENTLIST = "JobComment.GetJobCommentList";
    static public final String PARAMS_GETJOBCOMMENTREPLYLIST = "JobComment.GetJobCommentReplyList";
    static public final String PARAMS_JOBCOMMENTLIKED = "JobComment.JobCommentLiked";
    static public final String PARAMS_JOBLIKED = "Job.JobLiked";
    /**
     * 教学界面:
     **/
    static public final String PARAMS_GETCOURSESINFO = "Courses.GetCoursesInfo";
    static public final String PARAMS_GETEXRCISESLIST = "Exercises.GetExercisesList";
    static public final String PARAMS_GETEXERCISES = "Exercises.GetExercises";
    static public final String PARAMS_ADDEXERCISES = "Exercises.AddExercises";
    static public final String PARAMS_ADDCOURSESCOMMENT = "CoursesComment.AddCoursesComment";
    static public final String PARAMS_GETCOURSESCOMMENTLIST = "CoursesComment.GetCoursesCommentList";
    static public final String PARAMS_GETCOURSESCOMMENTREPLYLIST = "CoursesComment.GetCoursesCommentReplyList";
    static public final String PARAMS_COURSESCOMMENTLIKED = "CoursesComment.CoursesCommentLiked";
    static public final String PARAMS_COURSESLIKED = "Courses.CoursesLiked";
    static public final String PARAMS_ADDCOURSESSCORE = "CoursesScore.AddCoursesScore";
    /**
     * Sits under the teaching header but belongs to the SendSMS module, the same module as
     * PARAMS_SENCODE below. The server groups it with the code-sending methods, not with the
     * course methods.
     */
    static public final String PARAMS_CHECKCODE = "SendSMS.CheckCode";

    /**
     * 注册&登录界面:
     **/
    static public final String PARAMS_SENCODE = "SendSMS.SendCodeSMS";
    /**
     * Login, logout and third-party binding names in this block all go to the User_User_Login or
     * User_User_Info modules, whose names contain underscores. Apart from PARAMS_GETUSERTYPE,
     * which uses Center, every value here has one of these two modules before the dot.
     */
    static public final String PARAMS_LOGIN = "User_User_Login.Phone";
    static public final String PARAMS_PHONECODE_LOGIN = "User_User_Login.PhoneCodeLogin";
    static public final String PARAMS_LOGOUT = "User_User_Info.Logout";
    static public final String PARAMS_GETUSERTYPE = "Center.GetUserType";
    static public final String PARAMS_BINDQQ = "User_User_Login.MobileBindQq";
    static public final String PARAMS_UNQQ = "User_User_Login.UnbindQq";
    static public final String PARAMS_LOGIN_QQ = "User_User_Login.Qq";
    static public final String PARAMS_LOGIN_QQBINDPHONE = "User_User_Login.QqBindMobile";
    static public final String PARAMS_LOGIN_WXBINDPHONE = "User_User_Login.WeixinBindMobile";
    static public final String PARAMS_BINDWEIXIN = "User_User_Login.MobileBindWeixin";
    static public final String PARAMS_UNWEIXIN = "User_User_Login.UnbindWeixin";
    static public final String PARAMS_LOGIN_WX = "User_User_Login.Weixin";
    /**
     * Named without the PARAMS_ prefix but holds the same kind of Module.Method value. It is sent
     * under PARAMS_KEY like the others.
     */
    static public final String USER_USER_INFO_GETUSERINFO = "User_User_Info.GetUserInfo";
    static public final String USER_USER_INFO_DEITUSERINFO = "User_User_Info.EditUserInfo";
    static public final String PARAMS_FORGET_PWD = "User_User_Info.ForgetPassword";
    static public final String PARAMS_EDITPAYPASSWORD = "User_User_Info.EditPayPassword";
    static public final String PARAMS_EDITUSERPASSWORD = "User_User_Info.EditUserPassword";


    /*
     * 我的招聘界面
     * */
    public static final String PARAMS_CONDITION = "Center.GetHireCondition";
    /**
     * Uses the Recruit module, while PARAMS_CONDITION just above goes to Center for a differently
     * named method. The two are separate server calls.
     */
    public static final String PARAMS_GETALLCONDITION = "Recruit.GetRetrievalCondition";
    static public final String PARAMS_AUTHENT = "AliCloud.CancelAuthent";
    static public final String PARAMS_REALNAMEAUTH = "AliCloud.Real_name_auth";
    static public final String PARAMS_REALNAMEAUTHVERIFY = "AliCloud.Real_name_auth_verify";
    static public final String PARAMS_IDENTITYAUTHENT = "Center.IdentityAuthent";
    static public final String PARAMS_GETPAYSALARY = "Work.GetPaySalary";
    static public final String PARAMS_AUTHENTINFO = "Center.AuthentInfo";
    static public final String PARAMS_TOTALWAGESDETAILS = "Center.TotalWagesDetails";
    static public final String PARAMS_EDITPHONE = "Center.EditPhone";
    static public final String PARAMS_GETMYDSRECORDINFO = "Center.GetMyDsRecordInfo";
    static public final String PARAMS_DSWITHDRAWLIST = "Center.DsWithdrawList";
    static public final String PARAMS_DSWITHDRAW = "Center.DsWithdraw";
    static public final String PARAMS_CUSTOMERSERVICE = "Center.GetCustomerServiceInfo";
    /**
     * Holds the same string as PARAMS_CUSTOMERSERVICE. Both names reach one server method, and
     * editing either constant leaves the other unchanged.
     */
    static public final String PARAMS_CUSTOMERSERVICEINFO = "Center.GetCustomerServiceInfo";
    static public final String PARAMS_CENTER_FORCEWARN = "Center.ForceWarn";
    static public final String PARAMS_CENTER_INITIATECOMPLAINT = "Center.InitiateComplaint";
    static public final String PARAMS_CENTER_UNINITIATECOMPLAINT = "Center.UnInitiateComplaint";
    /**
     * 个人中心:
     **/
    static public final String PARAMS_PERSON = "Center.Index";
    static public final String PARAMS_WALLETRECHARGE = "Center.WalletRecharge";
    static public final String PARAMS_MYFANSLIST = "Center.MyFansList";
    static public final String PARAMS_MYFOCUSLIST = "Center.MyFocusList";
    /**
     * Unlike the list reads around it, this value names a confirm-cancel method in the Center
     * module. Its name is shorter than the method it selects.
     */
    static public final String PARAMS_CANCELFANS = "Center.ConfirmCancelFans";
    static public final String PARAMS_MYCOLLECTLIST = "Center.GetMyCollectList";
    static public final String PARAMS_HIREEVALUATE = "HireEvaluate.GetEvaluateList";
    static public final String PARAMS_MYLIKELIST = "Center.GetMyLikedList";
    static public final String PARAMS_INTEGRAL_LOGS_LIST = "Integral.IntegralLogsList";
    static public final String PARAMS_EXCHANGELOGSLIST = "Silver.ExchangeLogsList";
    static public final String PARAMS_VOUCHERSLOGSLIST = "Silver.VouchersLogsList";
    static public final String PARAMS_EXCHANGEVOUCHERSLOGSLIST = "Silver.ExchangeVouchersLogsList";
    static public final String PARAMS_EXCHANGEVOUCHERSMONEYLOGSLIST = "Silver.ExchangeVouchersMoneyLogsList";
    static public final String PARAMS_INTEGRAL_LOGS_INFO = "Integral.GetIntegralLogsInfo";
    static public final String PARAMS_MYCOMMENTLIST = "Center.GetMyCommentList";
    static public final String PARAMS_EDITRESUMEJOB = "Resume.EditResumeJob";
    static public final String PARAMS_EDITTAGS = "Resume.EditTags";
    static public final String PARAMS_GETMYRESUMELIST = "Resume.GetMyResumeList";
    static public final String PARAMS_GETRESUMEINFO = "Resume.GetResumeInfo";
    /**
     * Selects GetJobList in the File module, and the next constant selects GetFileList in the same
     * module. The wording of these constant names differs from the methods they select, so go by
     * the value.
     */
    static public final String PARAMS_GETCOURSECLASSLIST = "File.GetJobList";
    static public final String PARAMS_GETCOURSELIST = "File.GetFileList";

    /**
     * Another OperUtil entry, next to the recommendation search name above. The collect and share
     * names a few lines down also use OperUtil, while the my-collect lists between them use Home.
     */
    static public final String PARAMS_OPERUTIL_GETRECOMMENDLIST = "OperUtil.GetRecommendList";
    static public final String PARAMS_GETMYCOLLECTCOURSESLIST = "Home.GetMyCollectCoursesList";
    static public final String PARAMS_GETMYCOLLECTGHLIST = "Home.GetMyCollectGhList";
    static public final String PARAMS_GETMYCOLLECTNEWSLIST = "Home.GetMyCollectNewsList";
    static public final String PARAMS_MYCOLLECTQUESTIONLIST = "Home.GetMyCollectQuestionList";

    static public final String PARAMS_ADDCANCELCOLLECT = "OperUtil.AddCancelCollect";
    static public final String PARAMS_ADDSHARELOG = "OperUtil.AddShareLog";
    static public final String PARAMS_ADDMEDIAFILE = "OperUtil.AddMediaFile";

    /**
     * Both Siteconfig methods are lowercase after their first letter, unlike most methods here.
     * The server may match these strings exactly as written.
     */
    static public final String PARAMS_GETLOADOAUTH = "Siteconfig.Getaliuploadoauth";
    static public final String PARAMS_GETOSS = "Siteconfig.Getossinfo";

    /**
     * 聊天:
     **/
    static public final String PARAMS_CHATLIST = "Chat.ChatList";
    /**
     * Selects a separate method whose name ends in 1. It is a different server call from
     * PARAMS_CHATLIST, not another spelling of it.
     */
    static public final String PARAMS_CHATLIST1 = "Chat.ChatList1";
    static public final String PARAMS_CHATUSERINFO = "Chat.GetChatUserInfo";


    /**
     * 招聘信息:
     **/
    static public final String PARAMS_COMPANYLIST = "Demand.GetDemandList";
    /**
     * Every name in this block selects a method of the Demand module.
     */
    static public final String PARAMS_GETCOMPANYINFO = "Demand.GetCompanyInfo";
    static public final String PARAMS_COMPANYDEMANDLIST = "Demand.GetCompanyDemandList";
    static public final String PARAMS_GETCOMPANYLIST = "Demand.GetCompanyList";
    static public final String PARAMS_DEMANDINFO = "Demand.GetDemandInfo";

    /**
     * 简历界面
     **/
    static public final String PARAMS_RESUMEINFO = "Resume.GetResumeInfo";
    /**
     * Asks the Resume module for personal details. Its neighbour PARAMS_RESUMEINFO holds the same
     * string as PARAMS_GETRESUMEINFO in the personal-centre block.
     */
    static public final String PARAMS_PERSONALINFO = "Resume.GetPersonalInfo";


    /**
     * 发布简历
     **/
    static public final String PARAMS_EDITPERSONALINFO = "Resume.EditPersonalInfo";
    static public final String PARAMS_ADDRESUME = "Resume.AddResume";
    static public final String PARAMS_DELETERESUME = "Resume.DelResume";
    static public final String PARAMS_ADDQUESTION = "Center.AddQuestion";
    /**
     * The photo-revision and video-clip names below sit under the resume-publishing header, but
     * each belongs to its own module. Each module has its own GetParametersList method.
     */
    static public final String PARAMS_ADD_REVISION = "PhotoRevision.AddPhotoRevision";
    static public final String PARAMS_ADD_VIDEO_CLIP = "VideoClip.AddVideoClip";
    static public final String PARAMS_DEL_VIDEO_CLIP = "VideoClip.DelVideoClip";
    static public final String PARAMS_EDIT_VIDEO_CLIP = "VideoClip.EditVideoClip";
    static public final String PARAMS_UPDATE_VIDEO_CLIP_STATUS = "VideoClip.UpdateVideoClipStatus";
    static public final String PARAMS_VIDEO_CLIP_LIST = "VideoClip.GetMyVideoClipList";
    static public final String PARAMS_VIDEO_CLIP_INFO = "VideoClip.GetVideoClipInfo";
    static public final String PARAMS_VIDEO_CLIP_PARAMETERS = "VideoClip.GetParametersList";
    static public final String PARAMS_EDIT_REVISION = "PhotoRevision.EditPhotoRevision";
    static public final String PARAMS_DEL_PHOTO_REVISION = "PhotoRevision.DelPhotoRevision";
    static public final String PARAMS_GET_PHOTO_REVISION_INFO = "PhotoRevision.GetPhotoRevisionInfo";
    static public final String PARAMS_FREE_REVISION_LIST = "PhotoRevision.GetMyPhotoRevisionList";
    static public final String PARAMS_FREE_REVISION_PARAMETERS = "PhotoRevision.GetParametersList";
    static public final String PARAMS_UPDATE_PHOTO_REVISION_STATUS = "PhotoRevision.UpdatePhotoRevisionStatus";
    static public final String PARAMS_ADDQUESTIONREPLY = "QuestionReply.AddQuestionReply";
    static public final String PARAMS_DELQUESTION = "Center.DelQuestion";
    static public final String PARAMS_EDITQUESTION = "Center.EditQuestion";
    static public final String PARAMS_GETQUESTIONINFO = "Center.GetQuestionInfo";
    static public final String PARAMS_MYQUESTIONLIST = "Center.GetMyQuestionList";
    /**
     * Holds the same string as PARAMS_MYQUESTIONLIST just above, so both names select one server
     * method.
     */
    static public final String PARAMS_CENTERMYQUESTIONLIST = "Center.GetMyQuestionList";

    /**
     * The names say "real stuff", but the values call the AddGh and DelGh methods of the Center
     * module. Go by the value when matching a constant to a server method.
     */
    static public final String PARAMS_ADDREALSTUFF = "Center.AddGh";
    static public final String PARAMS_DELREALSTUFF = "Center.DelGh";
    static public final String PARAMS_CENTER_GETMYGHLIST = "Center.GetMyGhList";
    static public final String PARAMS_EDITSALESVOLUME = "Work.EditSalesVolume";
    static public final String PARAMS_UPDATEQUESTIONSTATUS = "Center.UpdateQuestionStatus";
    static public final String PARAMS_UPDATEGHSTSTUS = "Center.UpdateGhStatus";


    static public final String PARAMS_ADDINTERVIEW = "Interview.AddInterview";
    static public final String PARAMS_INTERVIEWLIST = "Interview.GetInterviewList";
    static public final String PARAMS_GETSALESVOLUMEINFO = "Work.GetSalesVolumeInfo";
    static public final String PARAMS_LEAVEWORD = "Center.LeaveWord";
    static public final String PARAMS_CENTERGETCOURSESINFO = "Center.GetCoursesInfo";
    static public final String PARAMS_ADDCOURSES = "Center.AddCourses";
    static public final String PARAMS_EDITCOURSES = "Center.EditCourses";
    static public final String PARAMS_GETPERSONALCOURSESLIST = "PersonalCourses.GetPersonalCoursesList";
    static public final String PARAMS_GETPERSONALCOURSESINFO = "PersonalCourses.GetPersonalCoursesInfo";

    static public final String PARAMS_PERSONALQUESTIONLIST = "PersonalQuestion.GetPersonalQuestionList";
    static public final String PARAMS_PERSONALQUESTIONINFO = "PersonalQuestion.GetPersonalQuestionInfo";

    static public final String PARAMS_GH_PERSONALGHLIST = "PersonalGh.GetPersonalGhList";
    static public final String PARAMS_GH_PERSONALGHINFO = "PersonalGh.GetPersonalGhInfo";

    /**
     * Despite mentioning chapters in its name, this constant selects DelCourses in the Center
     * module.
     */
    static public final String PARAMS_DELCHAPTER = "Center.DelCourses";
    static public final String PARAMS_GETMYCOURSESLIST = "Center.GetMyCoursesList";
    static public final String PARAMS_GETMYNEWSLIST = "Center.GetMyNewsList";
    static public final String PARAMS_UPDATECOURSESSTATUS = "Center.UpdateCoursesStatus";

    /**
     * Two modules offer resume-works methods: Resume here and ResumeWorks on the following lines.
     * For example, Resume.GetResumeWorksInfo and ResumeWorks.GetResumeWorksInfo are separate
     * server methods.
     */
    static public final String PARAMS_WORKLIST = "Resume.GetAllResumeWorksList";
    static public final String PARAMS_RESUMEWORKLIST = "Resume.GetResumeWorksList";
    static public final String PARAMS_RESUMECASE = "Resume.GetResumeWorksInfo";
    static public final String PARAMS_GETRESUMEWORKSINFO = "ResumeWorks.GetResumeWorksInfo";
    static public final String PARAMS_GETRESUMEWORKSLIST = "ResumeWorks.GetResumeWorksList";
    static public final String PARAMS_MYRESUMEWORKLIST = "ResumeWorks.GetMyResumeWorksList";
    static public final String PARAMS_MYFOCUSPERSONCASE = "ResumeWorks.GetMyFocusPersonCase";
    static public final String PARAMS_ADDRESUMEWORKSINFO = "ResumeWorks.AddResumeWorksInfo";
    static public final String PARAMS_EDITRESUMEWORKSINFO = "ResumeWorks.EditResumeWorksInfo";
    static public final String PARAMS_GETRESUMEWORKSTYPE = "ResumeWorks.GetResumeWorksType";
    static public final String PARAMS_UPDATERESUMEWORKSTATUS = "ResumeWorks.UpdateResumeWorksStatus";

    static public final String PARAMS_PERSONCASEINFO = "ResumeWorks.GetPersonCaseInfo";
    static public final String PARAMS_DELRESUMEWORKS = "ResumeWorks.DelResumeWorksByUidId";
    /**
     * The middle segment of these names mixes case, but every value selects a method of the
     * MyRequire module.
     */
    static public final String PARAMS_MyRequire_ADDMYREQUIRE = "MyRequire.AddMyRequire";
    static public final String PARAMS_MyRequire_GetMyRequireList = "MyRequire.GetMyRequireList";
    static public final String PARAMS_MyRequire_GETMYREQUIREINFO = "MyRequire.GetMyRequireInfo";
    static public final String PARAMS_MyRequire_DELMYREQUIRE = "MyRequire.DelMyRequire";
    static public final String PARAMS_MyRequire_EDITMYREQUIRE = "MyRequire.EditMyRequire";
    static public final String PARAMS_MyRequire_UPDATEMYREQUIRESTATUS = "MyRequire.UpdateMyRequireStatus";
    static public final String PARAMS_MyRequire_GETPARAMETERSLIST = "MyRequire.GetParametersList";


    static public final String PARAMS_RESUMECASELIKE = "ResumeWorks.ResumeWorksLiked";
    static public final String PARAMS_RESUMECASECOLLECT = "ResumeWorks.ResumeWorksCollect";
    static public final String PARAMS_ADDEVALUATE = "HireEvaluate.AddEvaluate";
    /**
     * Holds the same string as PARAMS_CONDITION in the hiring block, so both names select the same
     * Center method.
     */
    static public final String PARAMS_HIRECONDITION = "Center.GetHireCondition";
    static public final String PARAMS_MESSAGENOTIC = "Center.MessageNotic";
    static public final String PARAMS_MESSAGENOTICCOUNT = "Center.MessageNoticCount";

    static public final String PARAMS_MYBROWSELIST = "Center.GetMyBrowseRecordsList";
    static public final String PARAMS_DELMYBROWSERECORDS = "Center.DelMyBrowseRecords";

    static public final String PARAMS_PARAMETERSLIST = "Home.GetParametersList";
    static public final String PARAMS_SCHOOL_PARAMETERSLIST = "Home.GetParametersList";
    static public final String PARAMS_HISTORYDAILYWORKLIST = "Work.HistoryDailyWorkList";
    static public final String PARAMS_EDITDAILYWORK = "Work.EditDailyWork";
    static public final String PARAMS_DAILYWORKINFO = "Work.GetDailyWorkInfo";
    static public final String PARAMS_EDITDAILYWORKSTATE = "Work.EditDailyWorkState";

    /**
     * Selects a method whose name carries a _new suffix. It differs from the one PARAMS_HIRERECORD
     * selects further down, which also uses the Work module.
     */
    static public final String PARAMS_HIRERECORD_new = "Work.HireRecord_new";
    static public final String PARAMS_MYREWARDLIST = "Center.GetMyDsRecordList";
    static public final String PARAMS_HIRERECORDINFO = "Work.HireRecordInfo";

    static public final String PARAMS_OPEN_EMPLOYERS_MONTHLY = "Work.OpenEmployersMonthly";

    static public final String PARAMS_IS_ENABLE_MONTHLY = "Work.IsEnableMonthly";
    static public final String PARAMS_GET_MONTHLY_EMPLOYERS_LIST = "Work.GetMonthlyEmployersList";

    static public final String PARAMS_DAILYWORKLIST = "Work.DailyWorkList";
    static public final String PARAMS_DAILYWORKTYPELIST = "Work.DailyWorkTypeList";
    static public final String PARAMS_ADDDAILYWORK = "Work.AddDailyWork";
    static public final String PARAMS_DELDAILWORK = "Work.DelDailyWork";
    static public final String PARAMS_EDITDAILYWORKSTATEALL = "Work.EditDailyWorkStates";
    static public final String PARAMS_EDITDAILYWORKTYPELIST = "Work.EditDailyWorkTypeList";
    static public final String PARAMS_EDITWORKSGZNICK = "Work.EditWorksgznick";

    static public final String PARAMS_HEADHUNTERLIST = "Headhunters.GetHeadhuntersList";
    static public final String PARAMS_WORKREPORTLIST = "Work.GetWorkReportList";
    static public final String PARAMS_ADDHEADHUNTERS = "Headhunters.AddHeadhunters";
    static public final String PARAMS_CANCELHEADHUNTERS = "Headhunters.CancelHeadhunters";
    static public final String PARAMS_DELEVALUATE = "HireEvaluate.DelEvaluate";
    static public final String PARAMS_HIRELIST = "Work.HireList";
    static public final String PARAMS_HIRERECORD = "Work.HireRecord";
    static public final String PARAMS_HEADHUNTERSINFO = "Headhunters.GetHeadhuntersInfo";
    static public final String PARAMS_EDITHEADHUNTERS = "Headhunters.EditHeadhunters";
    static public final String PARAMS_PERMISSIONS_GETPERMISSIONSELECT = "Permissions.GetPermissionsSelect";
    /**
     * Uses a module named Permissions2, while every other permissions name in this block uses
     * Permissions. The two strings route to different server modules.
     */
    static public final String PARAMS_PERMISSIONS_GETSTAFFLIST = "Permissions2.GetStaffList";

    static public final String PARAMS_PERMISSIONS_GETPERMISSIONSINFO = "Permissions.GetPermissionsInfo";
    static public final String PARAMS_PERMISSIONS_GETSELECTSTAFFLIST = "Permissions.GetSelectStaffList";
    static public final String PARAMS_PERMISSIONS_ADDORDELSTAFFINFO = "Permissions.AddOrDelStaffInfo";
    static public final String PARAMS_PERMISSIONS_DELSTAFFINFO = "Permissions.DelStaffInfo";
    static public final String PARAMS_PERMISSIONS_EDITREMARK = "Permissions.EditRemark";
    static public final String PARAMS_PERMISSIONS_GETFUNCLIST = "Permissions.GetFuncList";
    static public final String PARAMS_PERMISSIONS_EDITPERMISSIONSINFO = "Permissions.EditPermissionsInfo";
    /**
     * The Permissions module has its own HireRecord, HireRecordInfo and HireList methods, as Work
     * does. The module part alone decides which of the same-named methods runs.
     */
    static public final String PARAMS_PERMISSIONS_HIRERECORD = "Permissions.HireRecord";
    static public final String PARAMS_PERMISSIONS_HIRERECORDINFO = "Permissions.HireRecordInfo";
    static public final String PARAMS_PERMISSIONS_HIRERLIST = "Permissions.HireList";

    static public final String PARAMS_GETWORKREPORTINFO = "Work.GetWorkReportInfo";
    static public final String PARAMS_EDITWORKREPORT = "Work.EditWorkReport";
    static public final String PARAMS_GETRESIGNINFO = "Work.GetResignInfo";
    static public final String PARAMS_GETDISMISSALINFO = "Work.GetDismissalInfo";
    //当日请假信息
    static public final String PARAMS_LEAVEINFO = "Work.LeaveInfo";
    //请假信息
    static public final String PARAMS_LEAVE = "Work.Leave";
    //各类假期信息
    static public final String PARAMS_LEAVELIST = "Work.LeaveList";

    //取消离职
    static public final String PARAMS_CANCELRESIGN = "Work.CancelResign";
    //确认离职
    static public final String PARAMS_CONFIRMRESIGN = "Work.ConfirmResign";
    //接受离职
    static public final String PARAMS_RECEIVEDISMISSAL = "Work.ReceiveDismissal";
    //离职服务介入
    static public final String PARAMS_RESIGNSERVICEINTERVENE = "Work.ResignServiceIntervene";
    //申请离职
    static public final String PARAMS_LAUNCHRESIGN = "Work.LaunchResign";
    //拒绝离职
    static public final String PARAMS_REFUSEDISMISSAL = "Work.RefuseDismissal";
    //取消服务介入
    static public final String PARAMS_CANCELPLATINTERVENE = "Work.CancelPlatIntervene";
    //取消请假
    static public final String PARAMS_CANCELLEAVE = "Work.CancelLeave";
    //老板接受暂停
    static public final String PARAMS_AGREESUSPENDWORK = "Work.AgreeSuspendWork";
    /**
     * This value and the suspend-work and invite-info names below it all select methods of the
     * Work module.
     */
    static public final String PARAMS_COMPLAINTINFO = "Work.ComplaintInfo";

    static public final String PARAMS_SUSPENDWORKINFO = "Work.SuspendWorkInfo";
    static public final String PARAMS_INVITECOMPANYINFO = "Work.GetCompanyInviteInfo";
    //申诉
    static public final String PARAMS_COMPLINTAPPEAL = "Work.ComplaintAppeal";
    //签到
    static public final String PARAMS_SIGNIN = "Work.SignIn";
    //获取签到表
    static public final String PARAMS_ATTENDACNCE = "Work.AttendanceRecord";
    static public final String PARAMS_DELCOMPLAINTAPPEALINFO = "Work.DelComplaintAppealInfo";

    /**
     * Pairs with PARAMS_REFUSEINVITE further down. The two values select the accept and refuse
     * methods of the Work module.
     */
    static public final String PARAMS_RECEIVEINVITE = "Work.ReceiveInvite";

    /**
     * Holds the same string as PARAMS_REWARDMONEYWITHDRAWAL near the end of the class, so both
     * names reach one Silver method.
     */
    static public final String PARAMS_EXCHANGEMONEYVOUCHERSTRANSIT = "Silver.ExchangeMoneyVouchersTransit";

    static public final String PARAMS_ADDREPORTINFO = "Center.AddReportInfo";
    static public final String PARAMS_GERPERSONALNEWSLIST = "PersonalNews.GetPersonalNewsList";

    static public final String PARAMS_CASECOMMENT = "ResumeWorks.CommentResumeWorks";
    static public final String PARAMS_CASECOMMENTLIST = "ResumeWorks.ResumeWorksCommentList";
    static public final String PARAMS_RESUMEWORKSCOMMENTLIKED = "ResumeWorks.ResumeWorksCommentLiked";
    static public final String PARAMS_RESUMEWORKSCOMMENTLISTINFO = "ResumeWorks.ResumeWorksCommentListInfo";

    static public final String PARAMS_REFUSEINVITE = "Work.RefuseInvite";

    static public final String PARAMS_REFRESHRESUME = "Resume.RefreshResume";

    /**
     * These module names use underscores, as the login modules do, and the increase delete call
     * uses a separate module from the two home calls.
     */
    static public final String PARAMS_MOBILE_HOME_HOME_INDEX = "Mobile_Home_Home.Index";
    static public final String PARAMS_MOBILE_HOME_HOME_HISTORY = "Mobile_Home_Home.History";
    static public final String PARAMS_MOBILE_HOME_INCREASE_DELETE = "Mobile_Home_Increase.Delete";
    static public final String PARAMS_GERPERSONALNEWSINFO = "PersonalNews.GetPersonalNewsInfo";

    static public final String PARAMS_EXCHANGEMONEYVOUCHERS = "Silver.ExchangeMoneyVouchers";
    static public final String PARAMS_EXCHANGEVOUCHERS = "Silver.ExchangeVouchers";
    static public final String PARAMS_COMMENTRESUMEWORKSCOMMENT = "ResumeWorks.CommentResumeWorksComment";
    static public final String PARAMS_EDITWORKEXP = "Resume.EditWorkExp";

    static public final String PARAMS_MYRESUMEINFO = "Resume.GetMyResumeInfo";

    static public final String PARAMS_HOME_GET_MARQUEE = "Home.GetMarquee";
    /**
     * Written as public static final rather than static public final. Java gives the same meaning
     * to both modifier orders.
     */
    public static final String PARAMS_HOME_AD = "Home.GetAd";

    /**
     * The methods of this module are written in lower camel case, unlike most values here. The
     * strings must be sent exactly as written.
     */
    public static final String PARAMS_TAOKE_LIST = "Taoke.list";
    public static final String PARAMS_TAOKE_ORDER = "Taoke.order";
    public static final String PARAMS_TAOKE_PAY_TAOKE = "Taoke.payTaoke";
    public static final String PARAMS_TAOKE_DETAIL = "Taoke.detail";
    public static final String PARAMS_TAOKE_CANCEL_ORDER = "Taoke.cancelOrder";
    public static final String PARAMS_TAOKE_CONFIG = "Taoke.getConfig";
    public static final String PARAMS_TAOKE_GETPYDATA = "Taoke.getPyData";

    public static final String PARAMS_REWARDPAYINFO = "ResumeWorks.GetDsrecordPayInfo";
    public static final String PARAMS_TRANSACTIONRECORD = "TradingRecord.TransactionRecord";

    public static final String PARAMS_RESUMEREWARD = "ResumeWorks.GetDsList";

    /**
     * The same Silver method as PARAMS_EXCHANGEMONEYVOUCHERSTRANSIT, reached under a second name.
     */
    public static final String PARAMS_REWARDMONEYWITHDRAWAL = "Silver.ExchangeMoneyVouchersTransit";
    public static final String PARAMS_SILVEREXCHANGELIST = "Silver.SilverExchangeList";

    /**
     * These values have three dot-separated parts rather than two. Code that splits a service name
     * at its first dot gets Gross as the module and the rest as the method.
     */
    public static final String PARAMS_GETGROSSCOUNTRYLIST = "Gross.GrossOper.GetGrossCountryList";
    public static final String PARAMS_GETGROSSTEMPLATEINFO = "Gross.GrossOper.GetGrossTemplateInfo";
    public static final String PARAMS_GETCALULATE = "Gross.GrossOper.GetCalculate";

    /**
     * A second query key, distinct from PARAMS_KEY, apparently for requests to FREE_SHOOT_HOST. No
     * code that reads either field is shown.
     */
    public static final String FREE_SHOOR_PARAMS_KEY = "s";

    /**
     * Ends in a slash, unlike GLOBAL_URL. A query or path is appended directly, and a slash-led
     * prefix would produce a double slash at the join.
     */
    public static final String FREE_SHOOT_HOST = "http://photos.service.example/";

    /**
     * Selects Logout in the Center module. PARAMS_LOGOUT selects a method of the same name in
     * User_User_Info, so the two strings reach different server modules.
     */
    public static final String CENTER_LOGOUT = "Center.Logout";
    public static final String RESUME_EDIT_RESUME_INFO = "Resume.EditResumeInfo";
    public static final String CENTER_SHARE_RECORD_LIST = "Center.ShareRecordList";

    /**
     * Three-part names with a PC module and underscore-joined methods. The order of the parts is
     * the same as in the Gross names above.
     */
    public static final String CORRECT_HOME_GETORDER = "PC.Correct_Home.Get_Order";
    public static final String CORRECT_HOME_COMPANY_ADDRESS = "PC.Correct_Home.Company_Address";
    public static final String CORRECT_HOME_SHOOTING_DELETE = "PC.Correct_Home.Shooting_Delete";
    public static final String CORRECT_HOME_SHOOTING_UPDATE = "PC.Correct_Home.Shooting_Update";
    public static final String CORRECT_HOME_SHOOTING_NEEDS = "PC.Correct_Home.Shooting_Needs";
    public static final String CORRECT_HOME_SHOOTING_LIST = "PC.Correct_Home.Shooting_List";
    public static final String CORRECT_HOME_SHOOTING_DETAIL = "PC.Correct_Home.Shooting_Detail";
    public static final String CORRECT_HOME_CANCEL = "PC.Correct_Home.Cancel";

    /**
     * Shares the Correct_Home middle part with the block above but starts with Help, so these
     * requests go to a different top-level module.
     */
    public static final String HELP_CORRECT_HOME_PROBLEM_LIST = "Help.Correct_Home.Problem_List";
    public static final String HELP_CORRECT_HOME_COURSE_LIST = "Help.Correct_Home.Course_List";
    public static final String HELP_CORRECT_HOME_GET_BANNER = "Help.Correct_Home.Get_Banner";
}
