// Stand-in for the app's real server (which cannot be had), written for the tests and the start.
// File upload of FileService (upload/files, multipart): every "file" part is stored as a record of seed key
// "uploads" with the form fields that came with it (module and the staff member's fields).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class UploadApi implements Area {

    private final State state;

    public UploadApi(State state) {
        this.state = state;
    }

    @Override
    public void register(Router router) {
        router.post("upload/files", this::upload);
    }

    /** multipart {module, staffId, userId, communityId, account, file...}, Authorization: token -> {files: [{path}]}. */
    Object upload(Request req) {
        req.staff();
        String module = req.need("module");
        JSONArray files = new JSONArray();
        for (Multipart.Part p : req.parts) {
            if (p.filename == null || !p.name.equals("file")) {
                continue;
            }
            String id = state.newId("f");
            JSONObject record = new JSONObject(true);
            record.put("id", id);
            record.put("path", "files/upload/" + module + "/" + id + "_" + p.filename);
            record.put("name", p.filename);
            record.put("size", p.data.length);
            record.put("module", module);
            for (String key : new String[]{"staffId", "userId", "communityId", "account"}) {
                record.put(key, req.str(key));
            }
            state.list("uploads").add(record);
            JSONObject file = new JSONObject(true);
            file.put("path", record.getString("path"));
            files.add(file);
        }
        if (files.isEmpty()) {
            throw ApiException.fail("未收到文件");
        }
        JSONObject result = new JSONObject(true);
        result.put("files", files);
        return result;
    }
}
