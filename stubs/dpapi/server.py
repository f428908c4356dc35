#!/usr/bin/env python3
"""Stand-in of the homeowner app's backend (raldano.decorationowner), written from the app's callers.
It is not the real server: Python 3 standard library only, in-memory state
loaded from seed.json beside this file, pictures served from img/ here and from the upload folder.

    python3 stubs/dpapi/server.py [--port N] [--data DIR]

Prints one line "PORT <n>" once listening (port 0 or absent = a free port). Both app hosts
(203.0.113.10 and 203.0.113.1) are served alike; the JVM reaches it as an HTTP proxy, so absolute-URL
request lines are accepted, and Host is never looked at. Uploads go to --data (default: a temp dir).
"""
import argparse, json, mimetypes, os, random, re, sys, tempfile, threading, time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
PREFIX = "/dp_api/api/v0.1/"
VCODE_TTL = 300
LOCK = threading.Lock()
S = {}          # the state: lists/dicts loaded from seed.json
DATA = None     # upload folder; uploads are served as img/<name>
API = {}        # endpoint name -> handler(p, files)


def api(*names):
    def reg(f):
        for n in names:
            API[n] = f
        return f
    return reg


def ok(message="操作成功", **kw):
    return dict(status="OK", state="OK", message=message, **kw)


def err(message):
    return dict(status="ERROR", state="ERROR", message=message)


def today():
    return time.strftime("%Y-%m-%d")


def now():
    return time.strftime("%Y-%m-%d %H:%M:%S")


def next_id(rows, key):
    return str(max([int(r[key]) for r in rows] + [0]) + 1)


def desc(dict_name, id_):
    return next((d["description"] for d in S["dictionaries"][dict_name] if d["id"] == id_), "")


def newest(rows, date_key, id_key):
    return sorted(rows, key=lambda r: (r[date_key], int(r[id_key])), reverse=True)


def page(rows, p):
    def num(k, d):
        try:
            return int(p.get(k, d))
        except ValueError:
            return d
    n = num("ret_length", 20)
    n = n if n > 0 else 20
    start = (max(num("from_idx", 1), 1) - 1) * n
    return rows[start:start + n]


def given(v):  # "" (and the app's "no limit" id 1024) mean no filter
    return v not in ("", "1024", None)


def save_upload(f, prefix):
    name = f["filename"].replace("\\", "/").rsplit("/", 1)[-1]
    ext = os.path.splitext(name)[1].lower()
    ext = ext if re.fullmatch(r"\.[a-z0-9]{1,5}", ext) else ".jpg"
    name = "up_%s_%d_%04d%s" % (prefix, int(time.time() * 1000), random.randrange(10000), ext)
    with open(os.path.join(DATA, name), "wb") as out:
        out.write(f["data"])
    return "img/" + name


# ---- serialization -------------------------------------------------------------------------------

def user_of(uid):
    return S["users"].get(uid or "")


def ser_project(pr):
    d = {k: pr.get(k, "") for k in ("projectId", "createUserId", "kind", "projectTitle", "projectType", "style",
            "layoutId", "budget", "area", "apartment", "address", "description", "predictStartTime", "circle",
            "createDate", "layoutPic", "compressPic", "state", "workerId", "completeDate")}
    d["layout"] = desc("layoutDictionary", pr["layoutId"])
    d["bidStopped"] = "true" if pr["bidStopped"] else "false"
    if pr["kind"] == "0":
        d["projectType"] = pr["style"]  # BidFragment's tab-0 filter reads projectType in design mode too
    return d


def ser_case(c):
    owner = user_of(c["userId"]) or {}
    d = {k: str(v) for k, v in c.items()}
    d.update(publishUserId=c["userId"], publishUserName=owner.get("nickname", ""), publishUserPic=owner.get("headPic", ""),
            layout=desc("layoutDictionary", c["layoutId"]), style=desc("styleDictionary", c["styleId"]),
            likeNum=str(c["likeNum"] + sum(1 for l in S["likes"] if l[1] == c["caseId"])),
            subCaseCount=str(sum(1 for s in S["subcases"] if s["caseId"] == c["caseId"])))
    return d


def ser_pro(u):  # a worker or designer
    d = {k: v for k, v in u.items() if k != "password"}
    d.update(name=u["nickname"],
            onDoingProject=str(sum(1 for p in S["projects"].values() if p["state"] == "1" and p["workerId"] == u["userId"])),
            projectCaseNum=str(sum(1 for c in S["cases"].values() if c["userId"] == u["userId"])))
    return d


def ser_user(u):
    return {k: u.get(k, "") for k in ("userId", "userType", "nickname", "headPic", "telNumber", "isPublish")}


def ser_bid(b):
    u = user_of(b["bidUserId"]) or {}
    return dict(b, bidUserName=u.get("nickname", ""), headPic=u.get("headPic", ""), score=u.get("credit", "0"))


# ---- accounts ------------------------------------------------------------------------------------

@api("data_dictionary")
def data_dictionary(p, files):
    return ok(**S["dictionaries"])


@api("login")
def login(p, files):
    u = next((u for u in S["users"].values() if u["telNumber"] == p.get("telNumber")
            and u["userType"] == (p.get("type") or "0")), None)
    if not u or u["password"] != p.get("password"):
        return err("用户名或密码错误")
    return ok("登录成功", **ser_user(u))


def tel_problem(tel):
    if not re.fullmatch(r"1\d{10}", tel or ""):
        return "手机号格式不正确"
    if any(u["telNumber"] == tel for u in S["users"].values()):
        return "该手机号已注册"


@api("vcode")
def vcode(p, files):
    tel = p.get("telNumber", "")
    problem = tel_problem(tel)
    if problem:
        return err(problem)
    code = "%06d" % random.randrange(1000000)
    S["vcodes"][tel] = (code, time.time() + VCODE_TTL)
    print("vcode for %s: %s" % (tel, code), file=sys.stderr, flush=True)
    return ok("验证码已发送", vcode=code)


@api("register")
def register(p, files):
    tel = p.get("telNumber", "")
    problem = tel_problem(tel)
    if problem:
        return err(problem)
    code, expires = S["vcodes"].get(tel, ("", 0))
    if not code or code != p.get("vcode") or expires < time.time():
        return err("验证码错误")
    if not p.get("password"):
        return err("密码不能为空")
    del S["vcodes"][tel]
    uid = next_id([u for u in S["users"].values() if u["userType"] == "0"], "userId")  # owners are 1xxx
    S["users"][uid] = dict(userId=uid, userType=p.get("userType") or "0", telNumber=tel, password=p["password"],
            nickname="业主" + tel[-4:], headPic="img/head_default.png", isPublish="0")
    return ok("注册成功", userId=uid)


@api("user/modify_password")
def modify_password(p, files):
    u = user_of(p.get("userId"))
    if not u:
        return err("用户不存在")
    if u["password"] != p.get("oldPassword"):
        return err("原密码错误")
    if not p.get("newPassword"):
        return err("新密码不能为空")
    u["password"] = p["newPassword"]
    return ok("修改成功")


@api("is_publish_tel")
def is_publish_tel(p, files):
    u = user_of(p.get("userId"))
    if not u or p.get("publishState") not in ("0", "1"):
        return err("设置失败")
    u["isPublish"] = p["publishState"]
    return ok("设置成功")


@api("edit_user_info")
def edit_user_info(p, files):
    u = user_of(p.get("userId"))
    if not u:
        return err("用户不存在")
    u["nickname"] = p.get("nickname", "")
    return ok("保存成功")


@api("upload_user_pic")
def upload_user_pic(p, files):
    u = user_of(p.get("userId"))
    if not u or "pic" not in files:
        return err("上传失败")
    u["headPic"] = save_upload(files["pic"], "head_" + u["userId"])
    return ok("上传成功", newHeadPic=u["headPic"])


# ---- projects and bids ---------------------------------------------------------------------------

@api("publish_requirement")
def publish(p, files):
    if not user_of(p.get("createUserId")):
        return err("请先登录")
    kind = "0" if p.get("kind") == "0" else "1"
    pid = next_id(S["projects"].values(), "projectId")
    pr = {k: p.get(k, "") for k in ("area", "address", "apartment", "predictStartTime", "budget", "circle", "description")}
    title = (pr["apartment"] + " " + desc("layoutDictionary", p.get("layout", ""))).strip() + (" 装修" if kind == "1" else " 设计")
    pr.update(projectId=pid, createUserId=p["createUserId"], kind=kind, layoutId=p.get("layout", ""), projectTitle=title,
            projectType=p.get("projectType", "") if kind == "1" else "", style=p.get("style", "") if kind == "0" else "",
            createDate=today(), layoutPic="img/layout_default.png", compressPic="img/layout_default.png",
            state="0", bidStopped=False, workerId="", completeDate="")
    S["projects"][pid] = pr
    return ok("发布成功", projectId=pid)


@api("publish_requirement/layout_pic_upload")
def layout_pic_upload(p, files):
    pr = S["projects"].get(p.get("projectId", ""))
    if not pr or "pic" not in files:
        return err("上传失败：项目不存在或缺少图片")
    pr["layoutPic"] = pr["compressPic"] = save_upload(files["pic"], "layout_" + pr["projectId"])
    return ok("上传成功", layoutPic=pr["layoutPic"], compressPic=pr["compressPic"])


def projects_where(pred):
    return [ser_project(pr) for pr in newest([pr for pr in S["projects"].values() if pred(pr)], "createDate", "projectId")]


@api("search_bid")
def search_bid(p, files):
    rows = projects_where(lambda pr: pr["state"] == "0" and not pr["bidStopped"]
            and (not given(p.get("kind")) or pr["kind"] == p["kind"]))
    for key, field in (("projectType", "projectType"), ("layout", "layoutId"), ("budget", "budget")):
        if given(p.get(key)):
            rows = [r for r in rows if r[field] == p[key]]
    return ok(projectBids=page(rows, p))


@api("user_project_view/my_bid")
def my_bid(p, files):
    return ok(projects=projects_where(lambda pr: pr["createUserId"] == p.get("user_id") and pr["state"] == "0" and not pr["bidStopped"]))


@api("user_project_view/on_doing_project")
def on_doing(p, files):
    return ok(projects=projects_where(lambda pr: pr["createUserId"] == p.get("user_id") and pr["state"] == "1"))


@api("user_project_view/complete_project")
def completed(p, files):
    return ok(projects=projects_where(lambda pr: pr["createUserId"] == p.get("user_id") and pr["state"] == "2"))


@api("bid_detail")
def bid_detail(p, files):
    rows = [b for b in S["bids"] if b["projectId"] == p.get("project_id") and b["state"] != "2"]
    return ok(bids=[ser_bid(b) for b in newest(rows, "createDate", "bidId")])


def find_bid(p, state="0"):
    return next((b for b in S["bids"] if b["projectId"] == p.get("projectId")
            and b["bidUserId"] == p.get("bidUserId") and b["state"] == state), None)


@api("user_refuse_bid")
def refuse_bid(p, files):
    b = find_bid(p)
    if not b:
        return err("没有找到该竞标")
    b["state"] = "2"
    return ok("已忽略该竞标")


@api("bid_choose")
def bid_choose(p, files):
    pr, b = S["projects"].get(p.get("projectId", "")), find_bid(p)
    if not pr or pr["state"] != "0" or not b:
        return err("该项目不在招标中或竞标不存在")
    for other in S["bids"]:
        if other["projectId"] == pr["projectId"] and other["state"] == "0":
            other["state"] = "2"
    b["state"], pr["state"], pr["workerId"] = "1", "1", b["bidUserId"]
    S["processes"].append(dict(processId=next_id(S["processes"], "processId"), projectId=pr["projectId"], processTitle="开工交底",
            description="已采用竞标，项目开工。", processDate=now(), pics="img/process_start.png"))
    return ok("已采用该竞标")


@api("user_change_bid")
def change_bid(p, files):
    pr = S["projects"].get(p.get("projectId", ""))
    if not pr or p.get("flag") not in ("0", "1"):
        return err("项目不存在")
    pr["bidStopped"] = p["flag"] == "1"
    return ok("已停止招标" if pr["bidStopped"] else "已重新开始招标")


@api("user_view_single_project")
def single_project(p, files):
    pr = S["projects"].get(p.get("project_id", ""))
    if not pr:
        return err("项目不存在")
    w = user_of(pr["workerId"])
    rows = newest([r for r in S["processes"] if r["projectId"] == pr["projectId"]], "processDate", "processId")
    return ok(worker=dict(workerName=w["nickname"], headPic=w["headPic"], userId=w["userId"]) if w else None,
            projectProcess=rows)


@api("complete_project")
def complete_project(p, files):
    pr = S["projects"].get(p.get("projectId", ""))
    if not pr or pr["createUserId"] != p.get("userId"):
        return err("项目不存在")
    if pr["state"] != "1":
        return err("项目不在施工中，无法验收")
    pr["state"], pr["completeDate"] = "2", today()
    return ok("验收成功")


# ---- workers, designers, cases -------------------------------------------------------------------

def search_pros(p, typ, key):
    rows = [ser_pro(u) for u in sorted(S["users"].values(), key=lambda u: int(u["userId"])) if u["userType"] == typ]
    if given(p.get("native_place")):
        rows = [r for r in rows if p["native_place"] in r.get("nativePlace", "")]
    if given(p.get("skills")):
        rows = [r for r in rows if p["skills"] in r.get("skills", "")]
    if given(p.get("design_year")):
        rows = [r for r in rows if r.get("designYear") == p["design_year"]]
    return ok(**{key: page(rows, p)})


@api("search_worker")
def search_worker(p, files):
    return search_pros(p, "1", "workers")


@api("search_designer")
def search_designer(p, files):
    return search_pros(p, "2", "designers")


@api("worker_project_case", "designer_project_case")
def pro_cases(p, files):
    rows = [c for c in S["cases"].values() if c["userId"] == p.get("user_id")]
    return ok(cases=[ser_case(c) for c in newest(rows, "createDate", "caseId")])


@api("worker_comment_list")
def comments(p, files):
    return ok(commentList=[c for c in sorted(S["comments"], key=lambda c: c["commentTime"], reverse=True) if c["userId"] == p.get("user_id")])


@api("view_project_standard")
def standards(p, files):
    return ok(projectStandard=[s for s in S["standards"] if s["userId"] == p.get("user_id")])


@api("project_case_detail")
def case_detail(p, files):
    if p.get("case_id") not in S["cases"]:
        return err("案例不存在")
    return ok(sub_cases=[dict(pic=s["pic"], subTitle=s["subTitle"]) for s in S["subcases"] if s["caseId"] == p["case_id"]])


BUDGET_RANGES = [(0, 10), (10, 20), (20, 30), (30, 40), (40, 50), (50, float("inf"))]


@api("project_case")
def project_case(p, files):
    rows = [c for c in S["cases"].values() if not given(p.get("flag")) or c["flag"] == p["flag"]]
    if given(p.get("projectType")):
        rows = [c for c in rows if c["styleId"] == p["projectType"]]
    if given(p.get("layout")):
        rows = [c for c in rows if c["layoutId"] == p["layout"]]
    if p.get("budget") in ("0", "1", "2", "3", "4", "5"):
        lo, hi = BUDGET_RANGES[int(p["budget"])]
        rows = [c for c in rows if lo <= float(c["total"]) < hi]
    return ok(projects=page([ser_case(c) for c in newest(rows, "createDate", "caseId")], p))


@api("click_like")
def click_like(p, files):
    c, uid = S["cases"].get(p.get("case_id", "")), p.get("user_id", "")
    if not c or not user_of(uid) or p.get("state") not in ("0", "1"):
        return err("点赞失败")
    like = (uid, c["caseId"])
    if p["state"] == "0" and like not in S["likes"]:
        S["likes"].append(like)
    elif p["state"] == "1" and like in S["likes"]:
        S["likes"].remove(like)
    return ok(likeNum=ser_case(c)["likeNum"])


@api("order")
def order(p, files):
    if not user_of(p.get("fromUserId")) or not user_of(p.get("toUserId")):
        return err("预约对象不存在")
    S["orders"].append(dict({k: p.get(k, "") for k in ("fromUserId", "toUserId", "nickname", "telNum", "message")},
            orderId=next_id(S["orders"], "orderId"), createDate=now()))
    return ok("预约成功")


@api("orders")  # for testers only (the app never asks): the appointments made to a worker or designer
def orders(p, files):
    return ok(orders=[o for o in S["orders"] if o["toUserId"] == p.get("user_id")])


# ---- HTTP ----------------------------------------------------------------------------------------

def parse_multipart(body, ctype):
    m = re.search(r'boundary="?([^";]+)"?', ctype)
    fields, files = {}, {}
    if not m:
        return fields, files
    for part in body.split(b"--" + m.group(1).encode())[1:]:
        if part.startswith(b"--"):
            break
        head, _, data = part.partition(b"\r\n\r\n")
        head = head.decode("utf-8", "replace")
        name = re.search(r'\bname="([^"]*)"', head)
        if not name:
            continue
        data = data[:-2] if data.endswith(b"\r\n") else data
        filename = re.search(r'\bfilename="([^"]*)"', head)
        if filename:
            files[name.group(1)] = dict(filename=filename.group(1), data=data)
        else:
            fields[name.group(1)] = data.decode("utf-8", "replace")
    return fields, files


def load_seed():
    with open(os.path.join(HERE, "seed.json"), encoding="utf-8") as f:
        seed = json.load(f)
    S.update(seed, users={u["userId"]: u for u in seed["users"]}, projects={p["projectId"]: p for p in seed["projects"]},
            cases={c["caseId"]: c for c in seed["cases"]}, likes=[(l["userId"], l["caseId"]) for l in seed["likes"]],
            vcodes={v["telNumber"]: (v["code"], v["expiresAt"]) for v in seed["vcodes"]})


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"  # lets Python answer "Expect: 100-continue"; every reply still closes

    def log_message(self, fmt, *args):  # no line per request: the app's host prints its screens on the same terminal
        pass

    def read_body(self):
        if "chunked" in self.headers.get("Transfer-Encoding", "").lower():
            body = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                chunk = self.rfile.read(size + 2)[:size]
                if not size:
                    return body
                body += chunk
        return self.rfile.read(int(self.headers.get("Content-Length") or 0))

    def send(self, code, data, ctype, extra=()):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        for k, v in extra:
            self.send_header(k, v)
        self.send_header("Connection", "close")
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(data)

    def handle_any(self):
        body = self.read_body() if self.command in ("POST", "PUT") else b""
        url = urlsplit(self.path.encode("latin-1", "replace").decode("utf-8", "replace"))  # plain path or absolute URL
        path = url.path or "/"
        if not path.startswith(PREFIX):
            return self.serve_file(unquote(path))
        p = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        files, ctype = {}, self.headers.get("Content-Type", "")
        if ctype.lower().startswith("multipart/"):
            fields, files = parse_multipart(body, ctype)
            p.update(fields)
        elif body.strip():
            try:
                obj = json.loads(body.decode("utf-8", "replace"))
                if isinstance(obj, dict):
                    p.update({k: v if isinstance(v, str) else json.dumps(v) for k, v in obj.items()})
            except ValueError:
                pass
        handler = API.get(path[len(PREFIX):].strip("/"))
        with LOCK:
            try:
                reply = handler(p, files) if handler else err("未知接口: " + path)
            except Exception as e:  # still a 200 JSON object, as the app expects
                reply = err("服务器内部错误: %r" % e)
        self.send(200, json.dumps(reply).encode("ascii"), "application/json; charset=utf-8", [("Cache-Control", "no-store")])

    def serve_file(self, path):
        rel = os.path.normpath(path.lstrip("/"))
        candidates = [os.path.join(DATA, rel[4:]), os.path.join(HERE, rel)] if rel.startswith("img/") else []
        for f in candidates:
            if os.path.isfile(f):
                with open(f, "rb") as fh:
                    return self.send(200, fh.read(), mimetypes.guess_type(f)[0] or "application/octet-stream")
        self.send(404, b"not found\n", "text/plain; charset=utf-8")

    do_GET = do_POST = do_PUT = do_HEAD = handle_any


def main():
    global DATA
    ap = argparse.ArgumentParser(description="Stand-in backend of the homeowner app")
    ap.add_argument("--port", type=int, default=0)
    ap.add_argument("--data", help="folder for uploaded pictures (default: a new temp dir)")
    args = ap.parse_args()
    DATA = args.data or tempfile.mkdtemp(prefix="dpapi-uploads-")
    os.makedirs(DATA, exist_ok=True)
    load_seed()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.daemon_threads = True
    print("PORT %d" % server.server_address[1], flush=True)
    print("uploads in %s" % DATA, file=sys.stderr, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
