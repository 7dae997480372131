// Stand-in for the app's real server (which cannot be had), written for the tests and the start.
// A staff account of the seed's "staff" list (fastjson fills the public fields by name).
package stubserver;

public class Staff {
    public String id;
    public String userId;
    public String account;
    public String password;
    public String name;
    /** Job title, answered as UserInfoBean.roleListids (shown as 职位：...). */
    public String role;
    public String communityId;
    /** Absolute URL, or a path under the server's base address (see State.url). */
    public String imageAddress;
    public String sex;
    public String phone;
    /** Device of the last login (its equipmentNo). */
    public String equipmentNo;
    /** Push registration id and device type, set by v1/owner/saveRegistrationId. */
    public String registrationId;
    public String deviceType;
}
