/*
 * Persists a logged-in user's profile and class/course selection through ShareInfoUtils into a
 * SharedPreferencesUtil, and reads the stored class lists back. saveInfo writes each login field,
 * derives the multi-school and can-download flags from the download list, and then sets the JPush
 * alias to the user id. saveUserClass picks one class and one course, saves them as the current
 * selection, and stores the all/shown/unshown lists with that class's courses in one
 * SaveClassEntity. The getters rebuild lists from that entity and re-flag the class whose id
 * matches the stored class id.
 */
package com.velmemex.educationapp.utils;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.velmemex.educationapp.entity.LearnCourseInfoModel;
import com.velmemex.educationapp.entity.LoginInfo;
import com.velmemex.educationapp.entity.SaveClassEntity;
import com.velmemex.educationapp.response.ClassInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.selreza.com.cn.utils.SharedPreferencesUtil;

/**
 * 保存用户数据的工具类
 */
public class SaveUserInfoUtils {
    private Context mContext;

    /**
     * Returns a new instance on every call rather than a shared one. mContext is used only by
     * setAlias for JPush.
     */
    public static SaveUserInfoUtils getInstance(Context context){
        SaveUserInfoUtils saveUserInfoUtils=new SaveUserInfoUtils();
        saveUserInfoUtils.mContext=context;
        return saveUserInfoUtils;
    }
    /**
     * getCanDownLoadVideoList() must be non-null, because its size is read unconditionally. The
     * password is stored exactly as the caller passes it.
     */
    public void saveInfo(LoginInfo loginInfo, SharedPreferencesUtil sharedPreferencesUtil, String password) {
        ShareInfoUtils.saveHasLogin(sharedPreferencesUtil, true);
        ShareInfoUtils.saveUserID(sharedPreferencesUtil, loginInfo.getUserId());
        ShareInfoUtils.saveUserToken(sharedPreferencesUtil, loginInfo.getToken());
        ShareInfoUtils.saveUserName(sharedPreferencesUtil, loginInfo.getUserName());
        ShareInfoUtils.saveUserPhone(sharedPreferencesUtil, loginInfo.getPhone());
        ShareInfoUtils.saveUserPassword(sharedPreferencesUtil, password);
        ShareInfoUtils.saveUserEasemobName(sharedPreferencesUtil, loginInfo.getEasemobName());
        ShareInfoUtils.saveUserEasemobPassword(sharedPreferencesUtil, loginInfo.getEasemobPwd());
        ShareInfoUtils.saveHasSignIn(sharedPreferencesUtil,loginInfo.isHaeSignIn());
        // More than one entry counts as more schools: a size of 2 gives true, and a size of 1
        // gives false.
        ShareInfoUtils.saveHasMoreSchool(sharedPreferencesUtil,loginInfo.getCanDownLoadVideoList().size()>1);
        ShareInfoUtils.saveUserRealName(sharedPreferencesUtil, loginInfo.getRealName());
        ShareInfoUtils.saveUserSex(sharedPreferencesUtil, loginInfo.getSex());
        ShareInfoUtils.saveUserAge(sharedPreferencesUtil, loginInfo.getAge());
        ShareInfoUtils.saveUserBirthday(sharedPreferencesUtil, loginInfo.getBirthday());
        ShareInfoUtils.saveUserHeadImg(sharedPreferencesUtil, loginInfo.getPicUrl());
        ShareInfoUtils.saveUserCardNo(sharedPreferencesUtil, loginInfo.getCardNo());
        ShareInfoUtils.saveTLiveSig(sharedPreferencesUtil,loginInfo.getTLiveSig());
        ShareInfoUtils.saveUserInstitutionId(sharedPreferencesUtil, loginInfo.getRecordInstitutionId());
        // A null institution name skips the write, so the name saved for an earlier login stays in
        // place.
        if (loginInfo.getRecordInstitutionName() != null) {
            ShareInfoUtils.saveUserInstitutionName(sharedPreferencesUtil, loginInfo.getRecordInstitutionName());
        }
        // With one entry, its flag is used directly. With several, the entry whose institution id
        // equals the recorded institution id is used, and if more than one matches, the last match
        // wins. With an empty list or no match, no can-download value is written.
        if (loginInfo.getCanDownLoadVideoList().size() ==1){
            ShareInfoUtils.saveCanDownload(sharedPreferencesUtil,loginInfo.getCanDownLoadVideoList().get(0).isCanDownloadVideo());
        }else if (loginInfo.getCanDownLoadVideoList().size() >1){
            for (LoginInfo.CanDownLoadVideoListBean entity : loginInfo.getCanDownLoadVideoList()){
                if (entity.getInstitutionId()==loginInfo.getRecordInstitutionId()){
                    ShareInfoUtils.saveCanDownload(sharedPreferencesUtil,entity.isCanDownloadVideo());
                }
            }
        }
        // The alias is set only after all preferences are written; the callback just logs the
        // result code and alias.
        setAlias(String.valueOf(loginInfo.getUserId()));
    }

    /**
     * JPush reports the outcome asynchronously through gotResult, where i is the result code and s
     * is the alias.
     */
    public void setAlias(String alias){
        JPushInterface.setAlias(mContext, alias, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Log.i("JPush","success"+i+"===="+s);
            }
        });
    }

    /**
     *  保存用户班级信息
     * @param sharedPreferencesUtil
     * @param classInfoEntities
     */
    public static void saveUserClass(SharedPreferencesUtil sharedPreferencesUtil, List<ClassInfoEntity> classInfoEntities) {
        SaveClassEntity saveClassEntity= new SaveClassEntity();
        List<ClassInfoEntity> shownClass=new ArrayList<>();
        List<ClassInfoEntity> unShowClass=new ArrayList<>();
        List<LearnCourseInfoModel> courseModels =new ArrayList<>();
        LearnCourseInfoModel modelCourse;
        ClassInfoEntity entity=null;
        // These lists are built from the flags as passed in, before getShowClass clears any extra
        // shown flags, so shownClass can hold more than one class.
        shownClass.addAll(showList(classInfoEntities));
        unShowClass.addAll(unShowList(classInfoEntities));
        // An empty input skips the current-class and current-course writes but still saves an
        // entity with empty lists.
        if (classInfoEntities.size()!=0){
            entity=getShowClass(classInfoEntities);
            if (entity != null) {
                // getShowCourse already falls back to the first course, so this null check matters
                // only if that first element is itself null. The chosen class needs a non-empty
                // course list, because get(0) is read.
                modelCourse=getShowCourse(entity.getCourseList());
                if (modelCourse==null) {
                    modelCourse = (entity.getCourseList().get(0));
                }
                // Flagging the chosen course means the next call finds it again through
                // getShowCourse.
                modelCourse.setIsShow(true);
                courseModels.addAll(entity.getCourseList());
            }else{
                resetClassList(classInfoEntities);
                entity=(classInfoEntities.get(0));
                entity.setIsShow(true);
                modelCourse=(entity.getCourseList().get(0));
                modelCourse.setIsShow(true);
                courseModels.addAll(classInfoEntities.get(0).getCourseList());
            }
            // The chosen class and course are saved as the current selection; courseModels holds
            // only the chosen class's courses.
            ShareInfoUtils.saveClassInfo(sharedPreferencesUtil, entity);
            ShareInfoUtils.saveCourseId(sharedPreferencesUtil,modelCourse.getCourseId());
            ShareInfoUtils.saveCourseName(sharedPreferencesUtil,modelCourse.getCourseName());
        }
        saveClassEntity.setAllClassList(classInfoEntities);
        saveClassEntity.setShowClassList(shownClass);
        saveClassEntity.setUnShowClassList(unShowClass);
        saveClassEntity.setCourseList(courseModels);
        ShareInfoUtils.saveClassList(sharedPreferencesUtil,saveClassEntity);
    }

    /**
     * Keeps the first flagged class and clears the flag on every later flagged one. For example,
     * flags [false, true, true] return index 1 and leave index 2 false. With no flag set, it
     * returns the first class without setting its flag. An empty list throws on get(0).
     */
    private static ClassInfoEntity getShowClass(List<ClassInfoEntity> classInfoEntities){
        ClassInfoEntity entity=null;
        int hasShowClass=0;
        for (ClassInfoEntity classModel: classInfoEntities){
            if (classModel.isIsShow()){
                if (hasShowClass==0){
                    entity=classModel;
                }else{
                    classModel.setIsShow(false);
                }
                hasShowClass++;
            }
        }
        if (hasShowClass==0){
            entity=(classInfoEntities.get(0));
        }
        return entity;
    }
    /**
     * The first flagged course wins, and unlike getShowClass, other flags are left untouched. An
     * empty list throws on get(0).
     */
    private static LearnCourseInfoModel getShowCourse(List<LearnCourseInfoModel> courseInfoModels){
        LearnCourseInfoModel modelCourse=null;
        for (LearnCourseInfoModel courseInfoModel : courseInfoModels) {
            if (courseInfoModel.isIsShow()){
                modelCourse=courseInfoModel;
                return modelCourse;
            }
        }
        modelCourse=(courseInfoModels.get(0));
        return modelCourse;
    }

    /**
     * Returns a copy of the course list of the first class with a matching id, or an empty list if
     * no class matches.
     */
    private static List<LearnCourseInfoModel> getCourseList(List<ClassInfoEntity> allClassList,int classId){
        List<LearnCourseInfoModel> course=new ArrayList<>();
        for (ClassInfoEntity entity: allClassList){
            if (classId==entity.getClassId()){
                course.addAll(entity.getCourseList());
                break;
            }
        }
        return course;
    }

    /**
     * Filters by isShow and keeps the input order; the size check only skips the loop for an empty
     * list.
     */
    public static List<ClassInfoEntity> showList(List<ClassInfoEntity> allClass){
        List<ClassInfoEntity> shownClass=new ArrayList<>();
        if (allClass.size()!=0){
            for (int i = 0; i <allClass.size() ; i++) {
                if (allClass.get(i).isIsShow()){
                    shownClass.add((allClass.get(i)));
                }
            }
        }
        return shownClass;
    }
    public static List<ClassInfoEntity> unShowList(List<ClassInfoEntity> allClass){
        List<ClassInfoEntity> unShowClass=new ArrayList<>();
        for (int i = 0; i <allClass.size() ; i++) {
            if (!allClass.get(i).isIsShow()) {
                unShowClass.add(allClass.get(i));
            }
        }
        return unShowClass;
    }

 /**
  * True when any class in the list has the given id, whatever its isShow flag.
  */
 private static boolean hasShow(int classId,List<ClassInfoEntity> classInfoEntities){
        for (ClassInfoEntity entity :classInfoEntities){
          if (entity.getClassId()==classId){
                return true;
            }
        }
        return false;
    }
    /**
     * The returned list is new, but its elements are the entities returned by
     * ShareInfoUtils.getClassList. The loop only sets flags to true and never clears them, so a
     * flag stored on another class stays set.
     */
    public static List<ClassInfoEntity> getShowClassList(SharedPreferencesUtil sharedPreferencesUtil){
        List<ClassInfoEntity> showClass=new ArrayList<>();
        showClass.clear();
        SaveClassEntity saveClassEntity= ShareInfoUtils.getClassList(sharedPreferencesUtil);
        if (saveClassEntity!=null) {
            showClass.addAll(saveClassEntity.getShowClassList());

        }
        if (showClass.size()!=0){
            for (ClassInfoEntity entity: showClass){
                if (entity.getClassId()==ShareInfoUtils.getClassId(sharedPreferencesUtil)){
                    entity.setIsShow(true);
                }
            }
        }
        return showClass;

    }

    /**
     * Matches the same way as getShowClassList but across all stored classes, so the current class
     * is flagged even if it was stored in the unshown list.
     */
    public static List<ClassInfoEntity> getAllClassList(SharedPreferencesUtil sharedPreferencesUtil){
        List<ClassInfoEntity> allClass=new ArrayList<>();
        SaveClassEntity saveClassEntity= ShareInfoUtils.getClassList(sharedPreferencesUtil);
        if (saveClassEntity!=null) {
            allClass.addAll(saveClassEntity.getAllClassList());
        }
        if (allClass.size()!=0){
            for (ClassInfoEntity entity: allClass){
                if (entity.getClassId()==ShareInfoUtils.getClassId(sharedPreferencesUtil)){
                    entity.setIsShow(true);
                }
            }
        }
        return allClass;

    }
    /**
     * Clears the shown flag on every flagged class and, only within those classes, on their
     * flagged courses; courses of unflagged classes keep their flags.
     */
    public static void resetClassList(List<ClassInfoEntity> classInfoEntities){
        for (ClassInfoEntity classModel: classInfoEntities){
            if (classModel.isIsShow()){
                classModel.setIsShow(false);
                for (LearnCourseInfoModel courseModel: classModel.getCourseList()){
                    if(courseModel.isIsShow()) {
                        courseModel.setIsShow(false);
                    }
                }

            }
        }
    }
}
