// Stand-in for the app's real server (which cannot be had), written for the tests and the start.
// The Home tab's ads (seed key "ads") and the plain web pages the app opens: each ad's image (a PNG of the
// ad's one colour) and page under /ads/, and the privacy and user-agreement pages of the login screen.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public class AdApi implements Area {

    private final State state;

    public AdApi(State state) {
        this.state = state;
    }

    @Override
    public void register(Router router) {
        router.post("v1/property/advertisements", this::advertisements);
        router.raw("/ads/", this::adFile);
        router.raw("/privacy.html", ex -> page(ex, "隐私政策", "我们只为物业服务收集和使用您的信息，不会向第三方提供。"));
        router.raw("/agreement.html", ex -> page(ex, "用户协议", "使用本应用即表示您同意遵守物业管理的相关规定。"));
    }

    /** {communityId, userId} (none for a guest) -> HomeBean {advertisements: [{url, title, propertyPageUrl}]}. */
    Object advertisements(Request req) {
        String communityId = req.str("communityId").trim();
        JSONArray list = new JSONArray();
        for (Object o : state.list("ads")) {
            JSONObject ad = (JSONObject) o;
            // a request without a community (a guest) gets the ads of every community
            if (communityId.isEmpty() || communityId.equals(ad.getString("communityId"))) {
                JSONObject bean = new JSONObject(true);
                bean.put("url", state.url(ad.getString("url")));
                bean.put("title", ad.getString("title"));
                bean.put("propertyPageUrl", state.url(ad.getString("propertyPageUrl")));
                list.add(bean);
            }
        }
        JSONObject home = new JSONObject(true);
        home.put("advertisements", list);
        return home;
    }

    /** GET /ads/<id>.png: the ad's colour as a 320x160 PNG; /ads/<id>.html: its page. */
    void adFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/ads/".length());
        for (Object o : state.list("ads")) {
            JSONObject ad = (JSONObject) o;
            if (name.equals(ad.getString("id") + ".png")) {
                BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics g = img.getGraphics();
                g.setColor(new Color(Integer.parseInt(ad.getString("color"), 16)));
                g.fillRect(0, 0, 320, 160);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(img, "png", png);
                Router.send(ex, 200, "image/png", png.toByteArray());
                return;
            }
            if (name.equals(ad.getString("id") + ".html") && !ad.getString("propertyPageUrl").isEmpty()) {
                page(ex, ad.getString("title"), ad.getString("content"));
                return;
            }
        }
        Router.send(ex, 404, "text/plain; charset=utf-8", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
    }

    static void page(HttpExchange ex, String title, String text) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
        Router.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
