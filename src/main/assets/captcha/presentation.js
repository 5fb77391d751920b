// Stand-in captcha: helpers for index.html. Reports to the app through window.testInterface.
function captchaBridge() { return window.testInterface || null; }
function captchaVerify() {
  var b = captchaBridge();
  if (!b) { return; }
  b.getCaptchaVerifyParam(JSON.stringify({ standIn: true, ts: Date.now() }));
}
function captchaCancel() {
  var b = captchaBridge();
  if (b) { b.onCancel(); }
}
