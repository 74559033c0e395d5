#!/usr/bin/env python3
"""Writes a placeholder PNG to src/main/res/drawable for every R.drawable name the app code uses:
one solid shape each, carrying its key or button word, with colours that tell states apart.
Run from anywhere: python3 tools/placeholders.py"""
import glob, os, re, struct, zlib

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..")
OUT = os.path.join(ROOT, "src/main/res/drawable")

# 5x7 font: a char, then its 7 rows, one base-32 digit (5 bits, left pixel high) per row.
FONT = r"""AEHHVHHHBUHHUHHUCEHGGGHEDUHHHHHUEVGGUGGVFVGGUGGGGEHGNHHFHHHHVHHHIE44444EJ72222IC
KHIKOKIHLGGGGGGVMHRLLHHHNHHPLJHHOEHHHHHEPUHHUGGGQEHHHLIDRUHHUKIHSFGGE11UTV444444
UHHHHHHEVHHHHHA4WHHHLLLAXHHA4AHHYHHA4444ZV1248GV0EHJLPHE14C4444E2EH1248V3V2421HE
426AIV225VGU11HE668GUHHE7V1248888EHHEHHE9EHHF12C'4480000"AAA0000`8420000~008L200
/01248G0?EH12404\0G84210|4444444;0CC0C48:0CC0CC0,0000C48<248G842.00000CC>8421248
=00V0V00+044V440-000V000_000000V[E88888E]E22222E{3448443}O44244O!4444404""".replace("\n", "")
GLYPH = {FONT[i]: [int(d, 32) for d in FONT[i + 1:i + 8]] for i in range(0, len(FONT), 8)}

NUM = "zero one two three four five six seven eight nine".split()
# Words that are not simply the upper-cased name: shifted symbol pairs, short forms, brands.
WORD = {"colon": ";:", "less": ",<", "greater": ".>", "equal": "=+", "underscore": "-_",
        "curly_open": "[{", "curly_close": "]}", "pipe": "\\|", "sign": "/?", "wave": "`~",
        "inver": "'\"", "delete": "DEL", "leftpermanent": "HOLD", "updown1": "UP/DN",
        "updown2": "UP/DN", "window": "WIN", "windows1": "WINDOW", "dev": "PC", "devices": "PC",
        "computer": "PC", "loadremote_array": "X", "error1": "!", "right1": "OK", "tick_on": "ON",
        "tick_off": "OFF", "mob": "PHONE", "noti": "N", "appicon": "REMOTE", "sonyy": "SONY",
        "lgmote": "LG", "pana": "PANA", "file_transfer": "FILES", "whatsapp": "WA",
        "google_plus": "G+", "facebook": "FB", "twitter": "TW", "dot": "", "feature_bar1": "",
        "scanbtn": "SCAN", "mouse_logo": "MOUSE"}
ICONS = {"apk", "bat", "chrome", "computer", "explorer", "facebook", "file_transfer", "gmail",
         "google_plus", "lgmote", "mob", "mouse_logo", "pana", "philips", "sam", "sms", "sonyy",
         "twitter", "whatsapp", "windows1", "dev", "devices", "noti"}
KEY, BLUE, LIGHT, RED = (0x33, 0x33, 0x33), (0x1E, 0x6F, 0xD0), (0xB0, 0xB0, 0xB0), (0xC6, 0x28, 0x28)
GREEN, TEAL, ORANGE = (0x2E, 0x7D, 0x32), (0x00, 0x79, 0x6B), (0xEF, 0x6C, 0x00)
SIZE = {"dot": (24, 24), "noti": (48, 48), "feature_bar1": (240, 48), "scanbtn": (192, 64)}


def style(name):
    """Base name, word, fill colour and round (circle) flag for one drawable."""
    base = re.sub(r"_(back|grey|faint|cross|big)$", "", name)
    if base[:-1] in NUM[1:]:            # guide page dots onee .. ninee: the selected page
        return base, str(NUM.index(base[:-1])), BLUE, True
    word = WORD.get(base, str(NUM.index(base)) if base in NUM else base.upper())
    if name.endswith("_back") or name == "feature_bar1":
        fill = BLUE
    elif name.endswith(("_grey", "_faint")) or name in ("tick_off", "dot", "updown2"):
        fill = LIGHT
    elif name.endswith("_cross") or name == "error1":
        fill = RED
    else:
        fill = {"tick_on": GREEN, "right1": GREEN, "appicon": ORANGE}.get(name, TEAL if base in ICONS else KEY)
    return base, word, fill, name in ("dot", "tick_on", "tick_off", "error1", "right1")


def draw(name):
    base, word, fill, round_ = style(name)
    w, h = SIZE.get(base, (96, 96))
    n = len(word)
    s = min(8, (w - 16) // (6 * n - 1), (h - 16) // 7) if n else 0
    if n and s < 3:                    # long words widen the image to keep the text readable
        s, w = 3, (6 * n - 1) * 3 + 16
    ink = (0x22, 0x22, 0x22) if fill == LIGHT else (0xFF, 0xFF, 0xFF)
    px = bytearray(w * h * 4)
    r = min(w, h) // 5
    for y in range(h):
        for x in range(w):
            if round_:
                inside = ((x + .5 - w / 2) / (w / 2)) ** 2 + ((y + .5 - h / 2) / (h / 2)) ** 2 <= 1
            else:                      # rounded rectangle: corner pixels outside radius r stay clear
                dx, dy = max(r - x, x - (w - 1 - r), 0), max(r - y, y - (h - 1 - r), 0)
                inside = dx * dx + dy * dy <= r * r
            if inside:
                px[(y * w + x) * 4:(y * w + x) * 4 + 4] = bytes(fill) + b"\xff"
    x0, y0 = (w - (6 * n - 1) * s) // 2, (h - 7 * s) // 2
    for i, c in enumerate(word):
        for row, bits in enumerate(GLYPH[c]):
            for col in range(5):
                if bits >> (4 - col) & 1:
                    for yy in range(y0 + row * s, y0 + row * s + s):
                        o = (yy * w + x0 + (6 * i + col) * s) * 4
                        px[o:o + 4 * s] = (bytes(ink) + b"\xff") * s
    raw = b"".join(b"\0" + bytes(px[y * w * 4:(y + 1) * w * 4]) for y in range(h))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    with open(os.path.join(OUT, name + ".png"), "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))


code = "".join(open(p).read() for p in glob.glob(os.path.join(ROOT, "src/main/java/roid/spikesroid/wifi_mouse_remote/*.java")))
names = sorted(set(re.findall(r"(?<!android\.)R\.drawable\.(\w+)", code)))
os.makedirs(OUT, exist_ok=True)
for name in names:
    draw(name)
print(len(names), "drawables written to", OUT)
