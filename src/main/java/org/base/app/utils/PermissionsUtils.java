/*
 * Runs Android runtime permission requests through one shared instance and reports the outcome to
 * an IPermissionsResult callback. chekPermissions stores the callback and optional tip texts, then
 * passes at once (below API 23, or when everything is already granted) or asks the system for the
 * whole set under request code 100. The hosting Activity must forward its permission result to
 * onRequestPermissionsResult, which sorts each permission into granted, denied-but-askable and
 * denied-for-good and records that in mapNeverAskAgain. From those marks it passes, forbids, or
 * shows a dialog leading to the app's system settings page. Only one request is tracked at a time,
 * since the callback, finish flag, maps and dialog live in the singleton.
 */
package org.base.app.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** * des:权限处理工具,理论上不单独使用 * */

public class PermissionsUtils {
    /**
     * Created on the first getInstance call and then reused, so every caller shares its maps,
     * callback and dialog.
     */
    private static PermissionsUtils permissionsUtils;

    private PermissionsUtils() {
    }

    public static PermissionsUtils getInstance() {
        if (permissionsUtils == null) {
            permissionsUtils = new PermissionsUtils();
        }
        return permissionsUtils;
    }

    /**
     * 检查权限 （多个权限）
     *
     */

    public void chekPermissions(Activity context, String[] permissions, IPermissionsResult permissionsResult) {
        // Delegates with no tip texts and without finishing the Activity after the settings page
        // is opened.
        chekPermissions(context, permissions, null, false, permissionsResult);
    }

    /**
     * 检查权限 （多个权限）
     *
     * @param permissionsResult
     */

    public void chekPermissions(Activity context, String[] permissions, String[] tipInfos, IPermissionsResult permissionsResult) {
        chekPermissions(context, permissions, tipInfos, false, permissionsResult);
    }

    /**
     * Read by the dialog's settings button: when true, the Activity is finished right after the
     * app details screen is started.
     */
    private boolean mIsFinish = false;

    /**
     * 检查权限 （多个权限）
     *
     * @param context
     * @param permissions
     * @param isFinish
     * @param permissionsResult
     */
    public void chekPermissions(Activity context, String[] permissions, String[] tipInfos, boolean isFinish, IPermissionsResult permissionsResult) {
        // Both fields are overwritten on every call, so a later check replaces the callback that
        // an earlier, still pending request would have reported to.
        this.mIsFinish = isFinish;
        this.mPermissionsResult = permissionsResult;
        //API版本在23以下
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //API版本在23以下, 默认获得权限
            if (permissionsResult != null) {
                permissionsResult.passPermissions();
            }
            return;
        }

        // Tips are rebuilt for each check; tipInfos is indexed by the permissions position
        // (tipInfos[i] pairs with permissions[i]), so it must have at least as many entries as
        // permissions.
        mapPermisTip.clear();
        if (tipInfos != null && tipInfos.length > 0) {
            for (int i = 0; i < permissions.length; i++) {
                mapPermisTip.put(permissions[i], tipInfos[i]);
            }
        }

        //存放需要申请的权限
        List<String> mPermissionLists = new ArrayList<String>();
        //判定是否需要动态申请权限
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(context, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionLists.add(permissions[i]);
            }
        }
        // Requesting the full array means the result passed to onRequestPermissionsResult covers
        // every permission of this check, not only the missing ones.
        if (mPermissionLists.size() > 0) {
            //存在未授予的权限时，重新申请全部权限
            ActivityCompat.requestPermissions(context, permissions, mRequestCode);
        } else {
            //说明权限都已经通过，可以做你想做的事情去
            if (permissionsResult != null) {
                permissionsResult.passPermissions();
            }
            // With everything granted, earlier denial marks and tips for these permissions are
            // dropped, so a later failure starts from an empty state.
            for (String permission : permissions) {
                mapNeverAskAgain.remove(permission);
                mapPermisTip.remove(permission);
            }
        }
    }

    /**
     * 请求权限结果，成功或者不成功
     *
     * @param context
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        // Results with any other request code are ignored, so only requests started by
        // chekPermissions are handled.
        if (mRequestCode == requestCode) {
            //存在设备没有权限权限
            boolean hasPermissionDismiss = false;
            // One denied entry is enough for the failure path; an empty grantResults array leaves
            // the flag false and takes the pass branch.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    //拒绝
                    hasPermissionDismiss = true;
                }
            }

            if (hasPermissionDismiss) {
                // These are the permissions that were denied but can still be asked for again,
                // because the rationale is still shown. They are marked 0.
                List<String> askablePermissions = getDeniedPermissionsWithoutNeverAskAgain(context, permissions);
                Log.e(TAG, "onRequestPermissionsResult:" + askablePermissions.size() + "||" + permissions.length);
                if (askablePermissions.size() > 0) {
                    for (String permiss : askablePermissions) {
                        mapNeverAskAgain.put(permiss, 0);
                    }
                }

                // Computed after the askable marks are stored, so it is true only if none of these
                // permissions has any mark: nothing is denied with a rationale now and nothing was
                // marked by an earlier round.
                boolean hasPermission = checkHasPermis(permissions);
                if (showSystemSetting) {//跳转系统设置权限
                    //已授予的权限记为1，并移除其提示信息
                    List<String> grantedPermissions = getAuthorizationPermissionsWithoutNeverAskAgain(context, permissions);
                    for (String permiss : grantedPermissions) {
                        mapNeverAskAgain.put(permiss, 1);
                        mapPermisTip.remove(permiss);
                    }

                    // Sums the marks, where granted and never-ask-again entries count 1 and
                    // askable ones 0; it equals permissions.length only when every permission is
                    // marked 1, e.g. a repeat round on {A, B} where A is granted and B was already
                    // stored as never-ask-again, giving 1 + 1 = 2.
                    int permissionCount = getPermiCount(permissions);
                    if (permissionCount == permissions.length) {
                        showSystemPermissionsSettingDialog(context, mapToString(mapPermisTip, permissions));
                    } else {
                        List<String> neverAskAgainPermissions = getNeverAskAgainPermissions(context, permissions);
                        // Example, first round on {A, B} with empty maps: A granted, B denied with
                        // "don't ask again". No askable marks, so hasPermission is true; A becomes
                        // 1 and the count is 1, not 2; B is found here and marked 1, and 1 == 2 -
                        // 1, so the settings dialog opens instead of forbitPermissions.
                        if (neverAskAgainPermissions.size() > 0) {
                            for (String permiss : neverAskAgainPermissions) {
                                mapNeverAskAgain.put(permiss, 1);
                            }
                            //提示用户要去设置授权
                            if (hasPermission && neverAskAgainPermissions.size() == permissions.length - permissionCount) {
                                // The return skips forbitPermissions; the dialog's cancel button
                                // reports it later, while the settings button reports nothing.
                                showSystemPermissionsSettingDialog(context, mapToString(mapPermisTip, permissions));
                                return;
                            }
                        }
                        // Reached when some permission is still askable, or when the
                        // never-ask-again set does not cover every permission left unmarked.
                        if (mPermissionsResult != null) {
                            mPermissionsResult.forbitPermissions();
                        }
                    }
                } else {
                    // With showSystemSetting off, any denial is reported at once; only the askable
                    // marks are stored and no dialog is shown.
                    if (mPermissionsResult != null) {
                        mPermissionsResult.forbitPermissions();
                    }
                }
            } else {
                if (mPermissionsResult != null) {
                    mPermissionsResult.passPermissions();
                }
                for (String permission : permissions) {
                    mapNeverAskAgain.remove(permission);
                    mapPermisTip.remove(permission);
                }
            }
        }
    }

    //-----------------系统功能-----------------

    /**
     * This method should be called to check whether the current Android version is Marshmallow or
     * not.
     *
     * @return is permission check necessary.
     */
    static boolean isOverMarshmallow() {
        // M is API level 23, where runtime permissions start.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    /**
     * Check if this permission request grant result is user ask never again receiver.
     *
     * @param permissions the unauthorized list.
     * @return the results of checking the never asked for authorization again.
     */
    public static List<String> getNeverAskAgainPermissions(Activity mContext, String[] permissions) {
        return findNeverAskAgainPermissions(mContext, permissions);
    }


    /**
     * Check if this permission request grant result is user ask never again receiver.
     *
     * @param permissions the unauthorized list.
     * @return the results of checking the never asked for authorization again.
     */
    private static List<String> findNeverAskAgainPermissions(Activity mContext, String... permissions) {
        // Below Android M all permission is granted.
        if (!isOverMarshmallow()) {
            // Returns null rather than an empty list below API 23, so a caller must be on API 23
            // or above before using the result.
            return null;
        }
        List<String> neverAskAgainPermissions = new ArrayList<String>();
        for (String permission : permissions) {
            boolean findDenied = mContext.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED;
            // shouldShowRequestPermissionRationale is false both after "don't ask again" and for a
            // permission never requested, so this test only separates the two cases right after a
            // request result.
            if (findDenied && !mContext.shouldShowRequestPermissionRationale(permission)) {
                neverAskAgainPermissions.add(permission);
            }
        }
        return neverAskAgainPermissions;
    }

    /**
     * 拒绝了权限，但是没有选择不再提示
     *
     * @param mContext
     * @param permissions
     * @return
     */
    public static List<String> getDeniedPermissionsWithoutNeverAskAgain(Activity mContext, String[] permissions) {
        return findDeniedPermissionWithoutNeverAskAgain(mContext, permissions);
    }

    /**
     * 拒绝了权限，但是没有选择不再提示
     *
     * @param mContext
     * @param permissions
     * @return
     */
    private static List<String> findDeniedPermissionWithoutNeverAskAgain(Activity mContext, String... permissions) {
        // Below Android M all permission is granted.
        if (!isOverMarshmallow()) {
            // Null below API 23, as in the never-ask-again helper.
            return null;
        }
        List<String> askablePermissions = new ArrayList<String>();
        for (String permission : permissions) {
            boolean findDenied = mContext.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED;
            // A denied permission whose rationale would be shown can still be requested through
            // the system dialog; these are the ones marked 0.
            if (findDenied && mContext.shouldShowRequestPermissionRationale(permission)) {
                askablePermissions.add(permission);
            }
        }
        return askablePermissions;
    }

    /**
     * 如果允许了权限
     *
     * @param mContext
     * @param permissions
     */
    public static List<String> getAuthorizationPermissionsWithoutNeverAskAgain(Activity mContext, String[] permissions) {
        return findAuthorizationPermissionWithoutNeverAskAgain(mContext, permissions);
    }


    /**
     * 已经允许的权限
     *
     * @param mContext
     * @param permissions
     * @return
     */
    private static List<String> findAuthorizationPermissionWithoutNeverAskAgain(Activity mContext, String... permissions) {
        // Below Android M all permission is granted.
        if (!isOverMarshmallow()) {
            // Null below API 23, as in the helpers above.
            return null;
        }
        List<String> authorizationPermissions = new ArrayList<String>();
        for (String permission : permissions) {
            // Only the grant state is checked here; the rationale flag plays no part.
            boolean granted = mContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                authorizationPermissions.add(permission);
            }
        }
        return authorizationPermissions;
    }

    /**
     * Public and static, so changing it affects every later result handled by the shared instance;
     * false sends any denial straight to forbitPermissions.
     */
    public static boolean showSystemSetting = true;//是否支持显示系统设置权限设置对话框
    AlertDialog mPermissionDialog;//系统授权管理引导对话框

    /**
     * 显示系统的权限设置对话框
     *
     * @param context 上下文
     */
    private void showSystemPermissionsSettingDialog(final Activity context, String PermissionInfo) {
        // Captured because the settings button builds the package: URI for the app details screen
        // from it.
        final String mPackName = context.getPackageName();
        // Null or empty tips become "", so the message never starts with the text "null".
        if (TextUtils.isEmpty(PermissionInfo)) {
            PermissionInfo = "";
        }
        // The dialog is built once and reused until it is dismissed. Its buttons keep the Activity
        // it was first built with, and only the message changes per call.
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(context)
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog is cancelled and cleared first so the next call builds a
                            // fresh one.
                            cancelPermissionDialog();

                            Uri packageURI = Uri.parse("package:" + mPackName);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            context.startActivity(intent);
                            if (mIsFinish) {
                                context.finish();
                            }
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                            if (mPermissionsResult != null) {
                                mPermissionsResult.forbitPermissions();
                            }
                        }
                    })
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // The identity check keeps the dismissal of an older dialog from
                            // clearing a newer one that has already replaced it.
                            if (mPermissionDialog == dialog) {
                                mPermissionDialog = null;
                            }
                        }
                    })
                    .create();
        }
        // The message is set on every show, so a reused dialog displays the latest tips followed
        // by the fixed suffix.
        mPermissionDialog.setMessage(PermissionInfo + "已禁用权限，请手动授予");
        mPermissionDialog.show();
    }


    /**
     * 取消系统权限设置对话框
     */
    private void cancelPermissionDialog() {
        if (mPermissionDialog != null) {
            mPermissionDialog.cancel();
            mPermissionDialog = null;

        }
    }

    private IPermissionsResult mPermissionsResult;
    /**
     * Used for every request this class starts; the value passed back must match it.
     */
    private final int mRequestCode = 100;//权限请求码
    /**
     * Keys are permission names; 0 marks denied but still askable, 1 marks granted or
     * never-ask-again during failure handling, and entries are removed once all permissions of a
     * check are granted.
     */
    private Map<String, Integer> mapNeverAskAgain = new HashMap<String, Integer>();//保存已禁止的获取权限的权限Key,1表示永远不允许提示
    /**
     * Granted permissions lose their tip, so the settings dialog lists only tips of permissions
     * still missing.
     */
    private Map<String, String> mapPermisTip = new HashMap<String, String>();//保存已禁止的获取权限的信息

    /**
     * passPermissions reports that every requested permission is granted, and is also called at
     * once below API 23; forbitPermissions reports a denial.
     */
    public interface IPermissionsResult {
        void forbitPermissions();

        void passPermissions();
    }

    /**
     * Example: {A, B, C} marked 1, 0 and absent gives 1 + 0 = 1.
     */
    public int getPermiCount(String[] permissions) {
        int permissionCount = 0;
        for (String permiss : permissions) {
            if (mapNeverAskAgain.containsKey(permiss)) {
                Integer permissinum = mapNeverAskAgain.get(permiss);
                if (permissinum == null) {
                    continue;
                }
                permissionCount += permissinum;
            }
        }
        return permissionCount;
    }

    /**
     * Any entry counts whatever its value, so a permission marked 1 makes this false just as one
     * marked 0 does.
     */
    public boolean checkHasPermis(String[] permissions) {
        boolean hasPermission = true;
        for (String permiss : permissions) {
            if (mapNeverAskAgain.containsKey(permiss)) {
                hasPermission = false;
                break;
            }
        }
        return hasPermission;
    }

    /**
     * 是否有权限
     *
     * @param mActivity
     */
    public boolean isHasPermis(final Activity mActivity, String[] permissions) {
        // True when at least one permission is granted, not only when all are; the helper returns
        // null below API 23, so this needs API 23 or above.
        List<String> grantedPermissions = getAuthorizationPermissionsWithoutNeverAskAgain(mActivity, permissions);
        return grantedPermissions.size() > 0;
    }

    /**
     * Example: tips A to "storage", B to "storage", C to "camera" for {A, B, C} give
     * "1.storage;\n2.camera;\n". Permissions with no tip are skipped, and an empty map yields "".
     */
    public String mapToString(Map<String, String> map, String[] permissions) {
        if (map == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();

        int num = 1;
        for (String permission : permissions) {
            if (map.containsKey(permission)) {
                String tipInfo = map.get(permission);
                // This is a substring test, so a tip contained inside an earlier one is left out
                // too.
                if (!stringBuilder.toString().contains(tipInfo)) {
                    stringBuilder.append(num + "." + tipInfo + ";\n");
                    num += 1;
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 元素以逗号分隔
     *
     * @param permissions
     * @return
     */
    public static String listToString(String[] permissions) {
        // Joins with commas and no spaces: {"a", "b"} gives "a,b"; an empty array gives "".
        if (permissions == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        boolean flag = true;
        for (String permi : permissions) {
            if (flag) {
                flag = false;
            } else {
                sb.append(",");
            }
            sb.append(permi);
        }
        return sb.toString();
    }

    /**
     * Tag for the log line written when a request result contains denials.
     */
    private static final String TAG = "PermissionsUtils";
}
