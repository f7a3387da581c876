// Stand-in backend (tests and the start command only): files. Upload grants
// (Siteconfig.Getaliuploadoauth for the VOD stand-in: info.data = {UploadAddress, UploadAuth,
// VideoId, ImageId}; Siteconfig.Getossinfo: info = {UploadAddress, UploadAuth}), the upload
// endpoint they name (POST <UploadAddress>, body = the file, header Authorization = UploadAuth,
// header X-File-Name; answers {"object": url}), the files served back at that url (GET), and
// OperUtil.AddMediaFile, which registers an uploaded url in the user's media library.
package standin.backend.areas;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import standin.backend.Area;
import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Routes;
import standin.backend.Store;

public final class FilesArea implements Area {

    static final String UPLOAD_PATH = "/vod/upload";
    static final String FILES_PATH = "/files/";

    @Override
    public void register(Routes routes) {
        routes.service("Siteconfig.Getaliuploadoauth", (request, store) -> {
            Map<String, Object> grant = grant(request, store, request.requireUser());
            return Reply.ok(Reply.map("data", Reply.map(
                    "UploadAddress", grant.get("UploadAddress"),
                    "UploadAuth", grant.get("id"),
                    "VideoId", grant.get("VideoId"),
                    "ImageId", grant.get("VideoId"))));
        });
        routes.service("Siteconfig.Getossinfo", (request, store) -> {
            Map<String, Object> user = request.user();
            Map<String, Object> grant = grant(request, store, user == null ? "" : Store.text(user.get("id")));
            return Reply.ok(Reply.map("UploadAddress", grant.get("UploadAddress"), "UploadAuth", grant.get("id")));
        });
        routes.path(UPLOAD_PATH, (request, store) -> {
            Map<String, Object> grant = store.find("UploadGrant", request.header("Authorization"));
            if (!"POST".equals(request.method) || grant == null) {
                return Reply.json(403, Reply.map("code", "InvalidUploadAuth", "message", "上传凭证无效"));
            }
            if (request.body.length == 0) {
                return Reply.json(400, Reply.map("code", "EmptyFile", "message", "文件为空"));
            }
            // The header carries UTF-8 bytes, which the HTTP server read as ISO-8859-1.
            String name = new String(request.header("X-File-Name").getBytes(StandardCharsets.ISO_8859_1),
                    StandardCharsets.UTF_8).replaceAll(".*[/\\\\]", "");
            name = name.isEmpty() ? "file" : name;
            String type = URLConnection.guessContentTypeFromName(name);
            Store.StoredFile file = store.putFile(name, type == null ? "application/octet-stream" : type,
                    request.body, Store.text(grant.get("user_id")));
            String url = Store.fileUrl(request.scheme, request.hostAndPort, file);
            store.update("UploadGrant", Store.text(grant.get("id")), Reply.map("object", url));
            return Reply.json(200, Reply.map("object", url));
        });
        routes.path(FILES_PATH, (request, store) -> {
            String[] parts = request.path.substring(FILES_PATH.length()).split("/");
            Store.StoredFile file = store.file(parts[0]);
            return file == null
                    ? Reply.json(404, Reply.map("code", "NoSuchFile", "message", "文件不存在"))
                    : Reply.bytes(200, file.contentType, file.bytes);
        });
        routes.service("OperUtil.AddMediaFile", (request, store) -> {
            String userId = request.requireUser();
            if (request.field("fileurl").isEmpty()) {
                return Reply.refuse("缺少参数：fileurl");
            }
            Map<String, Object> media = store.add("MediaFile", Reply.map(
                    "user_id", userId,
                    "fileurl", request.field("fileurl"),
                    "filetype", request.field("filetype"),
                    "code", request.field("code")));
            return Reply.ok("添加成功", Reply.map("id", media.get("id")));
        });
    }

    /** A new upload grant: its id is the UploadAuth token the upload must carry. */
    private static Map<String, Object> grant(Request request, Store store, String userId) {
        return store.add("UploadGrant", Reply.map(
                "id", store.randomToken(),
                "user_id", userId,
                "VideoId", store.newId(),
                "filename", request.field("filename"),
                "UploadAddress", request.scheme + "://" + request.hostAndPort + UPLOAD_PATH));
    }
}
