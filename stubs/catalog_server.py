#!/usr/bin/env python3
"""Stand-in for the app's catalog and error-report servers, which can't be had here.

POST /api/app_list?status=S  -> JSON array of {app_name, app_link, app_logo} from catalog.json,
                                keeping the entries whose status matches S.
POST /error_reports          -> {"success": true} for a well-formed batch
                                ({"error_reports": [...]}), {"success": false} otherwise.
Usage: python3 stubs/catalog_server.py [port]   (listens on 127.0.0.1, port 8765 by default)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

CATALOG = os.path.join(os.path.dirname(os.path.abspath(__file__)), "catalog.json")


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        url = urlparse(self.path)
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        if url.path == "/api/app_list":
            status = parse_qs(url.query).get("status", [""])[0]
            with open(CATALOG) as f:
                apps = json.load(f)
            answer = [{k: app[k] for k in ("app_name", "app_link", "app_logo")}
                      for app in apps if str(app["status"]).lower() == status.lower()]
        elif url.path == "/error_reports":
            try:
                answer = {"success": isinstance(json.loads(body)["error_reports"], list)}
            except (ValueError, KeyError, TypeError):
                answer = {"success": False}
        else:
            self.send_error(404)
            return
        data = json.dumps(answer).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    HTTPServer(("127.0.0.1", port), Handler).serve_forever()
