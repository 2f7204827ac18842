// Stand-in for the shop backend: delivery addresses, the profile edit and the check before binding a phone to WeChat.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.obj;

final class AccountApi {
    private AccountApi() {
    }

    static void register(Backend backend) {
        backend.php("user/addressList", call -> {
            Store.User user = call.user();
            List<Object> list = new ArrayList<>();
            for (Store.Address address : call.store.addresses) {
                if (address.userId == user.userId) {
                    list.add(address(call.store, address));
                }
            }
            return obj("list", list);
        });
        backend.php("user/addressAdd", call -> {
            Store.User user = call.user();
            Store.Address address = new Store.Address();
            address.id = call.store.newId();
            address.userId = user.userId;
            fill(call, address);
            address.isDefault = call.store.defaultAddress(user.userId) == null;
            call.store.addresses.add(address);
            return obj("address_id", address.id);
        });
        backend.php("user/addressEdit", call -> {
            fill(call, mine(call));
            return null;
        });
        backend.php("user/addressDel", call -> {
            call.store.addresses.remove(mine(call));
            return null;
        });
        backend.php("user/addressDefault", call -> {
            Store.Address chosen = mine(call);
            for (Store.Address address : call.store.addresses) {
                if (address.userId == chosen.userId) {
                    address.isDefault = address == chosen;
                }
            }
            return null;
        });
        backend.java("s2/userAddress/getUserDefaultAddress", call -> {
            Store.Address address = call.store.defaultAddress(call.user().userId);
            if (address == null) {
                throw new Backend.ApiError(600, "请添加收货地址");
            }
            return obj("addressId", address.id, "consignee", address.consignee, "mobile", address.mobile,
                    "address", call.store.addressText(address));
        });
        backend.php("user/editInfo", AccountApi::edit);
        backend.java("s2/user/checkBeforeCode", call -> {
            String mobile = call.str("mobile");
            String openId = call.str("openId") == null ? "" : call.str("openId");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                throw Backend.fail("请输入正确的手机号");
            }
            Store.User user = call.store.userByMobile(mobile);
            if (user != null && !user.openid.isEmpty() && !user.openid.equals(openId)) {
                throw Backend.fail("该手机号已绑定其他微信账号");
            }
            return null;
        });
    }

    private static Store.Address mine(Backend.Call call) {
        Store.User user = call.user();
        for (Store.Address address : call.store.addresses) {
            if (address.id == (long) call.dbl("address_id") && address.userId == user.userId) {
                return address;
            }
        }
        throw Backend.fail("收货地址不存在");
    }

    /** Takes the address fields from the call; refuses an empty name or street, a malformed phone or an unknown region. */
    private static void fill(Backend.Call call, Store.Address address) {
        String consignee = call.str("consignee") == null ? "" : call.str("consignee").trim();
        String mobile = call.str("mobile") == null ? "" : call.str("mobile").trim();
        String street = call.str("address") == null ? "" : call.str("address").trim();
        if (consignee.isEmpty()) {
            throw Backend.fail("请填写收货人");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw Backend.fail("手机号码格式错误");
        }
        for (String region : new String[]{"province_id", "city_id", "area_id"}) {
            if (!call.store.regions.containsKey(String.valueOf(call.integer(region, 0)))) {
                throw Backend.fail("请选择所在地区");
            }
        }
        if (street.isEmpty()) {
            throw Backend.fail("请填写详细地址");
        }
        address.consignee = consignee;
        address.mobile = mobile;
        address.provinceId = call.integer("province_id", 0);
        address.cityId = call.integer("city_id", 0);
        address.areaId = call.integer("area_id", 0);
        address.address = street;
    }

    private static Map<String, Object> address(Store store, Store.Address address) {
        return obj("address_id", address.id, "consignee", address.consignee, "mobile", address.mobile,
                "province_id", address.provinceId, "city_id", address.cityId, "area_id", address.areaId,
                "province_name", store.regions.get(String.valueOf(address.provinceId)),
                "city_name", store.regions.get(String.valueOf(address.cityId)),
                "area_name", store.regions.get(String.valueOf(address.areaId)), "address", address.address,
                "isDefault", address.isDefault ? 1 : 0, "is_default", address.isDefault ? 1 : 0);
    }

    /** Changes the profile fields the call carries; answers the user info as s2/user/getUserInfo does. */
    private static Object edit(Backend.Call call) {
        Store.User user = call.user();
        if (call.str("nick") != null) {
            String nick = call.str("nick").trim();
            if (nick.isEmpty() || nick.length() > 20) {
                throw Backend.fail("昵称为1到20个字");
            }
            user.nick = nick;
        }
        if (call.str("head_img") != null) {
            user.headImg = call.str("head_img");
        }
        if (call.str("birthday") != null) {
            user.birthday = call.str("birthday");
        }
        if (call.str("sex") != null) {
            user.gender = call.integer("sex", user.gender);
        }
        if (call.str("is_marry") != null) {
            user.isMarry = call.integer("is_marry", user.isMarry);
        }
        if (call.str("snack") != null) {
            user.snack = call.str("snack");
        }
        if (call.str("interest") != null) {
            user.interest = call.str("interest");
        }
        if (call.str("trade_id") != null) {
            String trade = call.store.trades.get(call.str("trade_id").replaceAll("\\.0$", ""));
            if (trade == null) {
                throw Backend.fail("请选择行业");
            }
            user.tradeId = call.integer("trade_id", 0);
            user.tradeName = trade;
        }
        if (call.str("province_id") != null || call.str("city_id") != null) {
            String province = call.store.regions.get(String.valueOf(call.integer("province_id", 0)));
            String city = call.store.regions.get(String.valueOf(call.integer("city_id", 0)));
            if (province == null || city == null) {
                throw Backend.fail("请选择所在城市");
            }
            user.provinceId = call.integer("province_id", 0);
            user.provinceName = province;
            user.cityId = call.integer("city_id", 0);
            user.cityName = city;
        }
        return UserApi.info(call, user);
    }
}
