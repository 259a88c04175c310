"""Stand-in for the mall server: answers the app's three requests from a data file that is read
anew for each request, and serves the image files beside it.
  GET /home          -> the data's "home" object (tuijianList, hotList, circleList, advertList)
  GET /tags?num=N    -> at most N of the data's "tags"
  GET /version       -> the data's "version" text, "<five-character version>,<apk url>"
  GET /<file>        -> that file from the data file's folder
Usage: python3 stubs/mall_server.py [port [data.json]]; the port is the one in the app's server_url."""
import json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
DATA = os.path.abspath(sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(__file__), 'mall.json'))


class Mall(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        with open(DATA, encoding='utf-8') as f:
            data = json.load(f)
        if url.path == '/home':
            self.answer(json.dumps(data['home'], ensure_ascii=False).encode(), 'application/json; charset=utf-8')
        elif url.path == '/tags':
            num = int(parse_qs(url.query).get('num', ['0'])[0])
            self.answer(json.dumps(data['tags'][:num], ensure_ascii=False).encode(), 'application/json; charset=utf-8')
        elif url.path == '/version':
            self.answer(data['version'].encode(), 'text/plain; charset=utf-8')
        else:
            folder = os.path.dirname(DATA)
            name = os.path.normpath(os.path.join(folder, url.path.lstrip('/')))
            if not name.startswith(folder + os.sep) or not os.path.isfile(name):
                return self.send_error(404)
            with open(name, 'rb') as f:
                self.answer(f.read(), 'image/png' if name.endswith('.png') else 'application/octet-stream')

    def answer(self, body, kind):
        self.send_response(200)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == '__main__':
    print('mall server on 127.0.0.1:%d with %s' % (PORT, DATA), flush=True)
    ThreadingHTTPServer(('127.0.0.1', PORT), Mall).serve_forever()
