#!/usr/bin/env python3
"""Stand-in for the app's catalog and error-report servers, which can't be had here.

POST /api/app_list?status=S  -> JSON array of {app_name, app_link, app_logo} from catalog.json,
                                keeping the entries whose status matches S.
POST /error_reports          -> {"success": true} for a well-formed batch
                                ({"error_reports": [...]}), {"success": false} otherwise.
GET /public/image/app_logo/N -> a 48x48 PNG of one solid colour made from N, for each app_logo N
                                that catalog.json names; 404 for any other N.
Usage: python3 stubs/catalog_server.py [port]   (listens on 127.0.0.1, port 8765 by default)
"""
import hashlib
import json
import os
import struct
import sys
import zlib
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

CATALOG = os.path.join(os.path.dirname(os.path.abspath(__file__)), "catalog.json")
LOGO_PATH = "/public/image/app_logo/"


def solid_png(rgb, size=48):
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    rows = (b"\0" + bytes(rgb) * size) * size
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


def load_catalog():
    with open(CATALOG) as f:
        return json.load(f)


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        name = urlparse(self.path).path[len(LOGO_PATH):]
        if not self.path.startswith(LOGO_PATH) or name not in [app["app_logo"] for app in load_catalog()]:
            self.send_error(404)
            return
        self.answer(solid_png(hashlib.md5(name.encode()).digest()[:3]), "image/png")

    def do_POST(self):
        url = urlparse(self.path)
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        if url.path == "/api/app_list":
            status = parse_qs(url.query).get("status", [""])[0]
            answer = [{k: app[k] for k in ("app_name", "app_link", "app_logo")}
                      for app in load_catalog() if str(app["status"]).lower() == status.lower()]
        elif url.path == "/error_reports":
            try:
                answer = {"success": isinstance(json.loads(body)["error_reports"], list)}
            except (ValueError, KeyError, TypeError):
                answer = {"success": False}
        else:
            self.send_error(404)
            return
        self.answer(json.dumps(answer).encode(), "application/json")

    def answer(self, data, content_type):
        self.send_response(200)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    HTTPServer(("127.0.0.1", port), Handler).serve_forever()
